/*
 * Holds the views of the main menu layout, resolved by id in one pass so callers read them as
 * final fields. The two inflate overloads inflate activity_main unattached, optionally add it to a
 * parent, and pass the root to bind; bind casts it to FrameLayout and the constructor looks up all
 * nineteen child views through find, which throws on the first missing one. The five menu entries
 * repeat one pattern of card, icon and text, in the order live TV, movies, series, playlist,
 * settings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cz.RDTV.R;

/**
 * View binding of the main menu (layout activity_main): five cards, each with its icon and text,
 * the logo, the themed background and the dialog container.
 */
public final class ActivityMainBinding {
    /**
     * Public as well as returned by getRoot; both give the view handed to bind.
     */
    public final FrameLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView logoImage;
    public final LinearLayout liveTvCard;
    public final ImageView liveTvIcon;
    public final TextView liveTvText;
    public final LinearLayout moviesCard;
    public final ImageView moviesIcon;
    public final TextView moviesText;
    public final LinearLayout seriesCard;
    public final ImageView seriesIcon;
    public final TextView seriesText;
    public final LinearLayout playlistCard;
    public final ImageView playlistIcon;
    public final TextView playlistText;
    public final LinearLayout settingsCard;
    public final ImageView settingsIcon;
    public final TextView settingsText;
    public final FrameLayout dialogContainer;
    // Container of the exit dialog (R.id.fl_emergency), above dialogContainer.
    public final FrameLayout emergencyContainer;

    /**
     * Lookups run in field order; if any id is absent find throws and no binding is returned.
     */
    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        backgroundImage = (ImageView) find(rootView, R.id.iv_background);
        logoImage = (ImageView) find(rootView, R.id.iv_logo);
        liveTvCard = (LinearLayout) find(rootView, R.id.card_live_tv);
        liveTvIcon = (ImageView) find(rootView, R.id.iv_live_tv);
        liveTvText = (TextView) find(rootView, R.id.tv_live_tv);
        moviesCard = (LinearLayout) find(rootView, R.id.card_movies);
        moviesIcon = (ImageView) find(rootView, R.id.iv_movies);
        moviesText = (TextView) find(rootView, R.id.tv_movies);
        seriesCard = (LinearLayout) find(rootView, R.id.card_series);
        seriesIcon = (ImageView) find(rootView, R.id.iv_series);
        seriesText = (TextView) find(rootView, R.id.tv_series);
        playlistCard = (LinearLayout) find(rootView, R.id.card_playlist);
        playlistIcon = (ImageView) find(rootView, R.id.iv_playlist);
        playlistText = (TextView) find(rootView, R.id.tv_playlist);
        settingsCard = (LinearLayout) find(rootView, R.id.card_settings);
        settingsIcon = (ImageView) find(rootView, R.id.iv_settings);
        settingsText = (TextView) find(rootView, R.id.tv_settings);
        dialogContainer = (FrameLayout) find(rootView, R.id.fl_dialog_container);
        emergencyContainer = (FrameLayout) find(rootView, R.id.fl_emergency);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand so the method
        // still returns the layout root, not the parent. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityMainBinding((FrameLayout) root);
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the id, for example one ending in
            // id/fl_emergency when the exit dialog container is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

/*
 * Holds the views of the movie detail layout, each looked up by id once so callers reach them
 * through final fields. inflate inflates the layout unattached, adds it to the parent when asked,
 * and hands the root to bind, which casts it to FrameLayout and runs the constructor. The
 * constructor resolves every id through find, so one missing view stops the whole binding with an
 * exception and no partly filled object is returned. getRoot gives back the same root that was
 * bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cz.RDTV.R;

/**
 * View binding of the movie detail screen (layout activity_film_detail), used by
 * FilmDetailActivity: the poster, the name, the watch, favourite and back buttons, and the info
 * block filled from get_vod_info.
 */
public final class ActivityFilmDetailBinding {
    /**
     * The view passed to bind; getRoot returns it unchanged.
     */
    private final FrameLayout rootView;
    public final ImageView backgroundImage;
    // Back arrow: closes the screen.
    public final ImageView backButton;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView watchButton;
    // Favourite button and the info block; hidden for a general playlist.
    public final LinearLayout controlsLayout;
    public final TextView favoriteButton;
    public final TextView titleView;
    public final TextView castView;
    public final TextView directorView;
    public final TextView durationView;
    public final TextView releaseDateView;
    public final TextView plotView;
    public final RatingBar ratingBar;
    public final TextView ratingView;
    public final TextView mpaaView;
    public final FrameLayout loadingContainer;

    /**
     * Runs every lookup in field order; find throws for the first missing id, so later fields are
     * never reached.
     */
    private ActivityFilmDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        backgroundImage = (ImageView) find(rootView, R.id.iv_background);
        backButton = (ImageView) find(rootView, R.id.iv_back);
        posterImage = (ImageView) find(rootView, R.id.iv_poster);
        titleText = (TextView) find(rootView, R.id.tv_title);
        watchButton = (TextView) find(rootView, R.id.btn_watch);
        controlsLayout = (LinearLayout) find(rootView, R.id.ll_controls);
        favoriteButton = (TextView) find(rootView, R.id.tv_favourite);
        titleView = (TextView) find(rootView, R.id.tv_movie_name);
        castView = (TextView) find(rootView, R.id.tv_cast);
        directorView = (TextView) find(rootView, R.id.tv_director);
        durationView = (TextView) find(rootView, R.id.tv_duration);
        releaseDateView = (TextView) find(rootView, R.id.tv_release_date);
        plotView = (TextView) find(rootView, R.id.tv_plot);
        ratingBar = (RatingBar) find(rootView, R.id.rating_bar);
        ratingView = (TextView) find(rootView, R.id.tv_rating);
        mpaaView = (TextView) find(rootView, R.id.tv_mpaa);
        loadingContainer = (FrameLayout) find(rootView, R.id.fl_dialog_container);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFilmDetailBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityFilmDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand, so the
        // returned view is the layout root itself rather than the parent; attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_film_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFilmDetailBinding bind(View root) {
        // Throws ClassCastException unless the layout's root view is a FrameLayout.
        return new ActivityFilmDetailBinding((FrameLayout) root);
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, so the message names
            // the entry, for example one ending in id/rating_bar when the rating bar is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of the live TV browser (layout activity_live_tv_list): the category panel with the
 * top buttons, the channel list, the preview player with its fullscreen overlay, and the details
 * panel with the channel info, the favourite button and the EPG.
 */
public final class ActivityLiveTvListBinding {
    private final FrameLayout rootView;
    public final ImageView backgroundImage;

    // Left column: buttons, category header, "All channels" and the category list. Hidden in
    // fullscreen.
    public final LinearLayout categoryPanel;
    public final ImageView backButton;
    public final TextView searchButton;
    public final TextView favouritesButton;
    public final TextView categoryTitle;
    // The "All channels" button; focus goes back to it after loading and dialogs.
    public final TextView allChannelsButton;
    public final RecyclerView categoryList;

    // Channel list column. Hidden in fullscreen.
    public final FrameLayout listContainer;
    public final RecyclerView channelRecycler;

    public final PlayerView playerView;
    // Overlay over the player, shown only in fullscreen; a click leaves fullscreen.
    public final LinearLayout fullscreenPanel;
    public final TextView overlayChannelName;

    // Info below the player. Hidden in fullscreen.
    public final LinearLayout detailsPanel;
    public final ImageView channelIcon;
    public final TextView channelName;
    public final TextView favouriteButton;
    public final TextView epgChannelText;
    public final TextView streamTypeText;
    public final TextView epgText;

    public final FrameLayout dialogContainer;

    /**
     * Looks up every view in field order. The first missing one throws, so a half-bound instance
     * is never returned. A view of another class fails at its cast with ClassCastException.
     */
    private ActivityLiveTvListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        backgroundImage = (ImageView) find(rootView, R.id.iv_background);
        categoryPanel = (LinearLayout) find(rootView, R.id.ll_category_panel);
        backButton = (ImageView) find(rootView, R.id.iv_back);
        searchButton = (TextView) find(rootView, R.id.btn_search);
        favouritesButton = (TextView) find(rootView, R.id.btn_favourites);
        categoryTitle = (TextView) find(rootView, R.id.tv_category_title);
        allChannelsButton = (TextView) find(rootView, R.id.btn_all_channels);
        categoryList = (RecyclerView) find(rootView, R.id.rv_categories);
        listContainer = (FrameLayout) find(rootView, R.id.fl_channels);
        channelRecycler = (RecyclerView) find(rootView, R.id.rv_channels);
        // This is the only player view in the binding. Fullscreen hides the three panels and shows
        // fullscreenPanel over it rather than switching to another player.
        playerView = (PlayerView) find(rootView, R.id.exoplayer);
        fullscreenPanel = (LinearLayout) find(rootView, R.id.ll_fullscreen);
        overlayChannelName = (TextView) find(rootView, R.id.tv_overlay_channel_name);
        detailsPanel = (LinearLayout) find(rootView, R.id.ll_details);
        channelIcon = (ImageView) find(rootView, R.id.iv_channel_icon);
        channelName = (TextView) find(rootView, R.id.tv_channel_name);
        // findViewById returns the first view carrying an id, so tv_favourite must occur only once
        // in this layout.
        favouriteButton = (TextView) find(rootView, R.id.tv_favourite);
        epgChannelText = (TextView) find(rootView, R.id.tv_epg_channel);
        streamTypeText = (TextView) find(rootView, R.id.tv_stream_type);
        epgText = (TextView) find(rootView, R.id.tv_epg);
        dialogContainer = (FrameLayout) find(rootView, R.id.fl_dialog_container);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLiveTvListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes get no parent to apply to, and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLiveTvListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params, then adds the root itself
        // when asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_live_tv_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLiveTvListBinding bind(View root) {
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityLiveTvListBinding((FrameLayout) root);
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.potyvideo.library.AndExoPlayerView;

/**
 * View binding of the single-channel player screen (layout activity_live_tv). LiveTvActivity finds
 * the views and passes them in.
 */
public final class ActivityLiveTvBinding {
    public final FrameLayout rootView;
    public final AndExoPlayerView player;
    public final ImageView backButton;
    public final ImageView backgroundImage;

    /**
     * Stores the views exactly as LiveTvActivity passes them, with no null check, so a missing
     * view only fails when its field is first used.
     */
    public ActivityLiveTvBinding(FrameLayout rootView, AndExoPlayerView player, ImageView backButton, ImageView backgroundImage) {
        this.rootView = rootView;
        this.player = player;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

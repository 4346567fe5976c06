package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of the video player (layout activity_video_play). VideoPlayActivity finds the views
 * and passes them in id order.
 */
public final class ActivityVideoPlayBinding {
    public final FrameLayout rootView;
    // Its controller (layout player_controller) holds exo_settings, exo_fast_forward,
    // exo_subtitle and exo_video.
    public final PlayerView playerView;
    // Container of the "Resume" dialog, over the player.
    public final FrameLayout dialogContainer;
    // Back arrow: saves the position and closes the player.
    public final ImageView backButton;
    // Branded background image, shown behind the player until the video draws; the track
    // dialogs copy it as their logo.
    public final ImageView backgroundImage;
    public final ProgressBar progressBar;
    // Gesture zones over the left and right halves of the player.
    public final FrameLayout viewLeft;
    public final FrameLayout viewRight;

    /**
     * Three parameters are FrameLayouts (dialogContainer, viewLeft, viewRight). Passing them in
     * another order compiles but swaps the gesture zones or the dialog host. Nothing is checked
     * for null.
     */
    public ActivityVideoPlayBinding(FrameLayout rootView, PlayerView playerView, FrameLayout dialogContainer,
            ImageView backButton, ImageView backgroundImage, ProgressBar progressBar, FrameLayout viewLeft,
            FrameLayout viewRight) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.dialogContainer = dialogContainer;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.progressBar = progressBar;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the series detail layout in final fields that only the constructor fills. It
 * does no lookups itself: the caller finds each view and passes fifteen arguments, the root first,
 * and getRoot returns that root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the series detail screen (layout activity_series_details). SeriesDetailsActivity
 * finds the views and passes them in id order.
 */
public final class ActivitySeriesDetailsBinding {
    public final FrameLayout rootView;
    public final FrameLayout loadingContainer;
    // Back arrow: closes the screen.
    public final ImageView backButton;
    public final ImageView backgroundImage;
    public final ImageView coverImage;
    // Season picker row; hidden for a general playlist.
    public final LinearLayout seasonLayout;
    // Plot, rating and name, shown once the series info arrived.
    public final LinearLayout detailsLayout;
    public final LinearLayout infoLayout;
    public final RatingBar ratingBar;
    public final RecyclerView episodesList;
    public final Spinner seasonSpinner;
    public final TextView favoriteButton;
    public final TextView plotText;
    public final TextView ratingText;
    public final TextView nameText;

    /**
     * Arguments are stored as given with no null check, so a view the caller failed to find stays
     * null here and fails only where it is used. Several share a type, such as the three
     * LinearLayouts seasonLayout, detailsLayout and infoLayout, so swapping two of them still
     * compiles and binds the wrong block.
     */
    public ActivitySeriesDetailsBinding(FrameLayout rootView, FrameLayout loadingContainer, ImageView backButton,
            ImageView backgroundImage, ImageView coverImage, LinearLayout seasonLayout, LinearLayout detailsLayout,
            LinearLayout infoLayout, RatingBar ratingBar, RecyclerView episodesList, Spinner seasonSpinner,
            TextView favoriteButton, TextView plotText, TextView ratingText, TextView nameText) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.seasonLayout = seasonLayout;
        this.detailsLayout = detailsLayout;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBar;
        this.episodesList = episodesList;
        this.seasonSpinner = seasonSpinner;
        this.favoriteButton = favoriteButton;
        this.plotText = plotText;
        this.ratingText = ratingText;
        this.nameText = nameText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

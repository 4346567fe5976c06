/*
 * Holds the views of the settings layout in final fields set only by the constructor, which takes
 * twenty-two views, the root first, and stores them without looking anything up. Each row pairs a
 * LinearLayout button with an ImageView icon and, for every row but the language row, a TextView
 * label; the language row has no text field here. getRoot returns the root passed in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the settings screen (layout activity_settings). SettingsActivity finds the views
 * and passes them in id order: the hide rows, the dialog container, the back arrow, the background,
 * the row icons, the language row and the row texts.
 */
public final class ActivitySettingsBinding {
    public final FrameLayout rootView;
    /**
     * The three hide rows; their icons and texts are separate fields further down.
     */
    public final LinearLayout hideLiveButton;
    public final LinearLayout hideSeriesButton;
    public final LinearLayout hideVodButton;
    public final FrameLayout dialogContainer;
    // Back arrow: closes the screen.
    public final ImageView backButton;
    public final ImageView backgroundImage;
    public final ImageView themeIcon;
    public final ImageView hideLiveIcon;
    public final ImageView hideSeriesIcon;
    public final ImageView userAccountIcon;
    public final ImageView hideVodIcon;
    public final ImageView logoImage;
    public final ImageView languageIcon;
    // The "Change language" row: opens the language dialog.
    public final LinearLayout languageButton;
    public final LinearLayout themeButton;
    public final LinearLayout userAccountButton;
    public final TextView hideLiveText;
    public final TextView hideSeriesText;
    public final TextView hideVodText;
    public final TextView themeText;
    public final TextView userAccountText;

    /**
     * Order follows the ids rather than the rows, so a row's parts sit far apart: hideLiveButton
     * is the second argument, hideLiveIcon the ninth and hideLiveText the eighteenth. Many
     * arguments share a type, such as the seven ImageViews from themeIcon to languageIcon, so a
     * swapped pair compiles and binds the wrong icon; nulls are stored as given.
     */
    public ActivitySettingsBinding(FrameLayout rootView, LinearLayout hideLiveButton, LinearLayout hideSeriesButton,
            LinearLayout hideVodButton, FrameLayout dialogContainer, ImageView backButton, ImageView backgroundImage,
            ImageView themeIcon, ImageView hideLiveIcon, ImageView hideSeriesIcon, ImageView userAccountIcon,
            ImageView hideVodIcon, ImageView logoImage, ImageView languageIcon, LinearLayout languageButton,
            LinearLayout themeButton, LinearLayout userAccountButton, TextView hideLiveText, TextView hideSeriesText,
            TextView hideVodText, TextView themeText, TextView userAccountText) {
        this.rootView = rootView;
        this.hideLiveButton = hideLiveButton;
        this.hideSeriesButton = hideSeriesButton;
        this.hideVodButton = hideVodButton;
        this.dialogContainer = dialogContainer;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.themeIcon = themeIcon;
        this.hideLiveIcon = hideLiveIcon;
        this.hideSeriesIcon = hideSeriesIcon;
        this.userAccountIcon = userAccountIcon;
        this.hideVodIcon = hideVodIcon;
        this.logoImage = logoImage;
        this.languageIcon = languageIcon;
        this.languageButton = languageButton;
        this.themeButton = themeButton;
        this.userAccountButton = userAccountButton;
        this.hideLiveText = hideLiveText;
        this.hideSeriesText = hideSeriesText;
        this.hideVodText = hideVodText;
        this.themeText = themeText;
        this.userAccountText = userAccountText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

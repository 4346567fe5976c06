package a1;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the account screen (layout activity_user_account). UserAccount finds the views
 * and passes them in id order.
 */
public final class UserAccountBinding {
    public final FrameLayout rootView;
    // Logs the account out.
    public final TextView nextButton;
    // Opens the support website.
    public final TextView refreshButton;
    public final FrameLayout dialogContainer;
    // Back arrow: closes the screen.
    public final ImageView addPlaylistButton;
    // Themed background.
    public final ImageView logoImage;
    // Copies the device id.
    public final ImageView scanButton;
    // Copies the device key.
    public final ImageView backButton;
    public final TextView stbUrlText;
    public final LinearLayout credentialsHint;
    public final TextView userIdText;
    public final TextView validityText;
    public final TextView appStatusText;
    public final TextView deviceIdText;
    public final TextView expiryDateText;
    public final TextView deviceKeyText;
    public final TextView passwordText;

    public UserAccountBinding(FrameLayout rootView, TextView nextButton, TextView refreshButton, FrameLayout dialogContainer,
            ImageView addPlaylistButton, ImageView logoImage, ImageView scanButton, ImageView backButton,
            TextView stbUrlText, LinearLayout credentialsHint, TextView userIdText, TextView validityText,
            TextView appStatusText, TextView deviceIdText, TextView expiryDateText, TextView deviceKeyText,
            TextView passwordText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.refreshButton = refreshButton;
        this.dialogContainer = dialogContainer;
        this.addPlaylistButton = addPlaylistButton;
        this.logoImage = logoImage;
        this.scanButton = scanButton;
        this.backButton = backButton;
        this.stbUrlText = stbUrlText;
        this.credentialsHint = credentialsHint;
        this.userIdText = userIdText;
        this.validityText = validityText;
        this.appStatusText = appStatusText;
        this.deviceIdText = deviceIdText;
        this.expiryDateText = expiryDateText;
        this.deviceKeyText = deviceKeyText;
        this.passwordText = passwordText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the account screen's views as final references, each set once by the constructor from the
 * argument in the same position, and getRoot hands back the outer frame the screen shows. The
 * class does no lookup or checking of its own, so each field holds exactly what the caller passed,
 * null included.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the account screen (layout activity_user_account). UserAccount finds the views
 * and passes them in id order.
 */
public final class ActivityUserAccountBinding {
    /**
     * The outermost frame of the layout; getRoot returns it, and every other field is a view
     * inside it.
     */
    public final FrameLayout rootView;
    // Logs the account out.
    public final TextView logoutButton;
    // Opens the support website.
    public final TextView supportButton;
    public final FrameLayout dialogContainer;
    // Back arrow: closes the screen.
    public final ImageView backButton;
    // Themed background.
    public final ImageView backgroundImage;
    // Copies the device id.
    public final ImageView copyDeviceIdButton;
    // Copies the device key.
    public final ImageView copyDeviceKeyButton;
    public final TextView stbUrlText;
    /**
     * Unlike its neighbours this is a LinearLayout, a group of views, not a single text view.
     */
    public final LinearLayout credentialsHint;
    public final TextView userIdText;
    public final TextView validityText;
    public final TextView appStatusText;
    public final TextView deviceIdText;
    public final TextView expiryDateText;
    public final TextView deviceKeyText;
    public final TextView passwordText;

    /**
     * Parameters are matched by position only, and most share the type TextView or ImageView, so
     * swapping two arguments still compiles but leaves fields pointing at the wrong views.
     */
    public ActivityUserAccountBinding(FrameLayout rootView, TextView logoutButton, TextView supportButton, FrameLayout dialogContainer,
            ImageView backButton, ImageView backgroundImage, ImageView copyDeviceIdButton, ImageView copyDeviceKeyButton,
            TextView stbUrlText, LinearLayout credentialsHint, TextView userIdText, TextView validityText,
            TextView appStatusText, TextView deviceIdText, TextView expiryDateText, TextView deviceKeyText,
            TextView passwordText) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.supportButton = supportButton;
        this.dialogContainer = dialogContainer;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.copyDeviceIdButton = copyDeviceIdButton;
        this.copyDeviceKeyButton = copyDeviceKeyButton;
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

    /**
     * Returns the same frame on every call; no view is created here.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}

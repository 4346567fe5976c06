package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cz.RDTV.R;

/**
 * View binding of the splash screen (layout activity_splash): the loading block, the menu shown
 * without an account, the account block, the login form and the texts the sign-in fills in.
 */
public final class ActivitySplashBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, so it is the view the activity shows.
     */
    private final FrameLayout rootView;

    public final ImageView backgroundImage;
    public final ImageView logoImage;

    // Shown while the saved credentials are being checked.
    public final LinearLayout loadingLayout;

    // Menu shown when no account is signed in: showLoginButton opens the login form, skipButton
    // continues to the main screen.
    public final LinearLayout menuLayout;
    /**
     * Menu texts. The account block has its own copies under the Secondary names, so updating one
     * block leaves the other unchanged.
     */
    public final TextView expiryText;
    public final TextView websiteUrlText;
    public final TextView premiumCareText;
    public final TextView showLoginButton;
    public final TextView skipButton;

    // Shown for a signed-in account: continueButton continues, logoutButton logs out.
    public final LinearLayout accountLayout;
    public final TextView expiryTextSecondary;
    public final TextView websiteUrlTextSecondary;
    public final TextView accountCareText;
    public final TextView userIdText;
    public final TextView passwordText;
    public final TextView continueButton;
    public final TextView logoutButton;

    // Login form: signInButton submits, loginBackButton goes back to the menu.
    public final LinearLayout loginLayout;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText urlInput;
    public final TextView signInButton;
    public final TextView loginBackButton;

    public final TextView deviceIdText;
    public final TextView deviceKeyText;

    // Container of the exit dialog (R.id.iconContainer).
    public final FrameLayout iconContainer;

    /**
     * Looks every view up once, here. The fields are final, so the binding always points at the
     * views of this one inflation.
     */
    private ActivitySplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
        backgroundImage = (ImageView) find(rootView, R.id.iv_background);
        logoImage = (ImageView) find(rootView, R.id.iv_logo);
        loadingLayout = (LinearLayout) find(rootView, R.id.ll_loading);
        menuLayout = (LinearLayout) find(rootView, R.id.ll_menu);
        expiryText = (TextView) find(rootView, R.id.tv_expiry);
        websiteUrlText = (TextView) find(rootView, R.id.tv_website_url);
        premiumCareText = (TextView) find(rootView, R.id.tv_premium_care);
        showLoginButton = (TextView) find(rootView, R.id.btn_show_login);
        skipButton = (TextView) find(rootView, R.id.btn_skip);
        accountLayout = (LinearLayout) find(rootView, R.id.ll_account_status);
        expiryTextSecondary = (TextView) find(rootView, R.id.tv_expiry_secondary);
        websiteUrlTextSecondary = (TextView) find(rootView, R.id.tv_website_url_secondary);
        accountCareText = (TextView) find(rootView, R.id.tv_account_care);
        userIdText = (TextView) find(rootView, R.id.tv_user_id);
        passwordText = (TextView) find(rootView, R.id.tv_password);
        continueButton = (TextView) find(rootView, R.id.btn_continue);
        logoutButton = (TextView) find(rootView, R.id.btn_logout);
        loginLayout = (LinearLayout) find(rootView, R.id.ll_login);
        usernameInput = (EditText) find(rootView, R.id.et_user_id);
        passwordInput = (EditText) find(rootView, R.id.et_password);
        urlInput = (EditText) find(rootView, R.id.et_url);
        signInButton = (TextView) find(rootView, R.id.btn_sign_in);
        loginBackButton = (TextView) find(rootView, R.id.btn_login_back);
        deviceIdText = (TextView) find(rootView, R.id.tv_device_id);
        deviceKeyText = (TextView) find(rootView, R.id.tv_device_key);
        iconContainer = (FrameLayout) find(rootView, R.id.iconContainer);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done below by addView, so
        // inflate returns the layout's own root rather than the parent. attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View root) {
        // The layout root must be a FrameLayout; any other root throws ClassCastException before a
        // single view is found.
        return new ActivitySplashBinding((FrameLayout) root);
    }

    // Like a generated binding, a view the layout lacks fails at once with its resource name.
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Thrown from the constructor, so no half-bound instance escapes. getResourceName
            // gives the id in its package:type/name form.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

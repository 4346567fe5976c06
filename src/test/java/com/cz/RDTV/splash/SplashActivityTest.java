/*
 * Tests SplashActivity's start and sign-in against the stub panel, which refuses every call.
 * startSplash waits for a newly shown dialog, because the start sends the saved credentials and
 * the refusal brings up the Welcome alert. Most tests begin from that state. Alerts are read
 * through their view ids, toasts through ShadowToast and started screens through the activity's
 * shadow. The main looper is idled explicitly after clicks and back presses, because posted work
 * such as dismissals only runs then. idleFor advances the looper clock to time the re-enabled
 * logout button.
 */
package com.cz.RDTV.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.Activity.MainActivity;
import com.cz.RDTV.Activity.SplashActivity;
import com.cz.RDTV.R;
import com.cz.RDTV.TestSupport;
import com.cz.RDTV.Utlis.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start and sign-in: SplashActivity against the stub panel, which refuses every call. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Exact toast text expected when the panel refuses a filled sign-in form.
     */
    private static final String WRONG_CREDENTIALS = "Wrong UserId or Password entered, please try again !";

    private int port;

    @Before
    public void startServer() throws Exception {
        // Only the server starts here; a playlist is saved only by the test that needs one.
        port = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.cleanUp();
    }

    // The saved credentials go to the panel; its refusal brings the Welcome alert, whose
    // Continue opens the main menu.
    @Test
    public void startWithConnectionShowsWelcomeAlertWhoseContinueOpensMainMenu() throws Exception {
        SplashActivity activity = startSplash();
        AlertDialog alert = latestAlert();
        assertEquals("Welcome", alertTitle(alert));
        assertEquals("Please continue", alertMessage(alert));
        // The alert cannot be cancelled, so back does not dismiss it.
        assertFalse(shadowOf((Dialog) alert).isCancelable());

        // The positive button is Continue, which must start MainActivity and finish the splash.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertStartedMain(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAppOnWelcomeAlertClosesWithoutOpeningAnything() throws Exception {
        SplashActivity activity = startSplash();
        AlertDialog alert = latestAlert();
        assertEquals("Close App", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Close App must finish the splash without starting any other screen.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutConnectionShowsToastAndNoInternetAlert() {
        ConnectivityManager manager = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash find no connection before any call is made, so
        // startSplash's wait for the start alert is not used here.
        shadowOf(manager).setActiveNetworkInfo(null);

        // Built directly, because the alert to expect is the No Internet one.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        assertEquals("No Internet Available Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = latestAlert();
        assertEquals("No Internet", alertTitle(alert));
        assertEquals("No Internet Connectivity Found!", alertMessage(alert));
    }

    @Test
    public void savedPanelResponseBrandsLogoAndBackgroundFromTheServer() throws Exception {
        String base = TestSupport.base(port);
        // The saved panel answer points the images base at the stub's /images path, so logo.png
        // and bg.png are fetched from this test's server.
        String saved = "{\"status\":true,\"userdetails\":{\"base_url_for_icons_and_imgs\":\"" + base + "/images\","
                + "\"homepage_icons\":[{\"logo\":\"logo.png\",\"bg_img\":\"bg.png\"}]}}";
        TestSupport.prefs().edit().putString(AppConstants.KEY_BASE_URL_RESPONSE, saved).commit();

        SplashActivity activity = startSplash();
        assertTrue("logo and background come from the server", TestSupport.waitUntil(() ->
                activity.binding.logoImage.getDrawable() instanceof BitmapDrawable
                        && activity.binding.backgroundImage.getDrawable() instanceof BitmapDrawable, 10000));
    }

    @Test
    public void withoutSavedBrandingTheBackgroundIsThePlaceholder() throws Exception {
        SplashActivity activity = startSplash();
        // With no saved branding, no logo is set and the background stays a GradientDrawable.
        assertNull(activity.binding.logoImage.getDrawable());
        Drawable background = activity.binding.backgroundImage.getDrawable();
        assertTrue(background instanceof GradientDrawable);
        assertEquals(0xFF0E1A2B, ((GradientDrawable) background).getColor().getDefaultColor());
    }

    // The menu's Login shows the form; a filled form goes to the panel, whose refusal
    // gives the wrong-credentials toast.
    @Test
    public void filledSignInFormRefusedByPanelGivesWrongCredentialsToast() throws Exception {
        SplashActivity activity = startSplash();
        // Login swaps the menu for the form and puts focus on the user id input.
        activity.binding.showLoginButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.menuLayout.getVisibility());
        assertTrue(activity.binding.usernameInput.hasFocus());

        activity.binding.usernameInput.setText(TestSupport.USER);
        activity.binding.passwordInput.setText(TestSupport.PASS);
        activity.binding.signInButton.performClick();

        assertTrue(TestSupport.waitUntil(() -> WRONG_CREDENTIALS.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refusal starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyUserIdThenEmptyPasswordGiveTheirToasts() throws Exception {
        SplashActivity activity = startSplash();
        activity.binding.showLoginButton.performClick();

        // Only the password is filled, so the user id check fails first.
        activity.binding.passwordInput.setText(TestSupport.PASS);
        activity.binding.signInButton.performClick();
        assertEquals("Please Enter User ID First !", ShadowToast.getTextOfLatestToast());

        activity.binding.usernameInput.setText(TestSupport.USER);
        activity.binding.passwordInput.setText("");
        activity.binding.signInButton.performClick();
        assertEquals("Please Enter Password First !", ShadowToast.getTextOfLatestToast());

        // Neither form reached the panel.
        Thread.sleep(300);
        // The 300 ms sleep and the idle give any late response time to arrive; the latest toast is
        // still the password one, so neither attempt brought a refusal.
        shadowOf(getMainLooper()).idle();
        assertEquals("Please Enter Password First !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonAndBackKeyOnTheFormReturnToTheMenu() throws Exception {
        SplashActivity activity = startSplash();
        activity.binding.showLoginButton.performClick();
        // The form's listeners hide the keyboard from the current focus, which Robolectric only
        // reports after syncFocus.
        syncFocus(activity);
        activity.binding.loginBackButton.performClick();
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
        // Leaving the form puts focus back on the Login button.
        assertTrue(activity.binding.showLoginButton.hasFocus());

        activity.binding.showLoginButton.performClick();
        syncFocus(activity);
        // Back on the form returns to the menu and opens no exit dialog.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());
        assertNull(exitDialog(activity));
    }

    // A chosen playlist whose address is no URL keeps the saved server and is still marked "xc".
    @Test
    public void aChosenPlaylistWithAMalformedAddressKeepsTheSavedServer() throws Exception {
        SplashActivity activity = startSplash();
        // Saves the server address first, so there is one to keep when the malformed address is
        // rejected.
        TestSupport.savedXcPlaylist(port);
        // The chosen playlist has the address "not a url", id 3 and type "xc"; its id and type are
        // saved while base keeps the earlier server.
        activity.savePlaylistSelection("not a url", 3, "Bad", 0, "xc");
        assertEquals(TestSupport.base(port), TestSupport.prefs().getString("base", ""));
        assertEquals("xc", TestSupport.prefs().getString("playerListType", ""));
        assertEquals(3, TestSupport.prefs().getInt("playListId", 0));
    }

    @Test
    public void keyboardNextMovesFocusThroughTheFormAndStopsAtTheUrl() throws Exception {
        SplashActivity activity = startSplash();
        activity.binding.showLoginButton.performClick();
        activity.binding.usernameInput.setText(TestSupport.USER);

        // Next moves focus from user id to password, then to the URL input.
        activity.binding.usernameInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(activity.binding.passwordInput.hasFocus());
        activity.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(activity.binding.urlInput.hasFocus());
        // The URL input's action reads the current focus, so it is synced before Next is pressed
        // there.
        syncFocus(activity);
        activity.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Next on the last field keeps focus where it is.
        assertTrue(activity.binding.urlInput.hasFocus());
    }

    @Test
    public void backOnTheMenuOpensExitDialogWhoseCancelReturnsAndConfirmCloses() throws Exception {
        SplashActivity activity = startSplash();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        Fragment dialog = exitDialog(activity);
        assertNotNull(dialog);
        // While the exit dialog is open, the Login button cannot take focus.
        assertFalse(activity.binding.showLoginButton.isFocusable());

        // Cancel dismisses the dialog, makes the button focusable again and leaves the splash
        // open.
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(exitDialog(activity));
        assertTrue(activity.binding.showLoginButton.isFocusable());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // OK in a second exit dialog finishes the splash.
        exitDialog(activity).getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAsksThePanelAndIsDisabledFor500Ms() throws Exception {
        SplashActivity activity = startSplash();
        // What a passed sign-in leaves: the client for the panel's address.
        activity.backupApiService = APIClient.dynamicClient(TestSupport.base(port)).create(APIInterface.class);

        TextView logout = activity.binding.logoutButton;
        logout.performClick();
        assertFalse(logout.isEnabled());
        assertTrue(TestSupport.waitUntil(() -> "Logout failed, please try again !".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The failure toast does not re-enable the button by itself; only the delay does.
        assertFalse(logout.isEnabled());

        // Advancing the looper clock 499 ms and then 1 ms more shows the button is re-enabled at
        // exactly 500 ms of scheduled time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(logout.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(logout.isEnabled());
    }

    @Test
    public void menuAndAccountContinueButtonsOpenTheMainMenu() throws Exception {
        // Two separate splash screens, since each button finishes the screen it is on.
        SplashActivity fromMenu = startSplash();
        fromMenu.binding.skipButton.performClick();
        assertStartedMain(fromMenu);
        assertTrue(fromMenu.isFinishing());

        SplashActivity fromAccount = startSplash();
        fromAccount.binding.continueButton.performClick();
        assertStartedMain(fromAccount);
        assertTrue(fromAccount.isFinishing());
    }

    // Starts the splash and waits for the panel's refusal of the saved credentials (the start alert).
    private static SplashActivity startSplash() throws InterruptedException {
        // Remembers the dialog that was already showing, so an alert left over from an earlier
        // test cannot satisfy the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Passes only when a different dialog than before exists and is showing, within 10000 ms.
        assertTrue("start alert", TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return activity;
    }

    // Robolectric's getCurrentFocus() only returns what the test sets; on a device it is the
    // window's focused view, which the listeners hide the keyboard from.
    private static void syncFocus(SplashActivity activity) {
        // Copies the window's real focused view into the shadow's current focus.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if no dialog was ever shown or the latest one has been dismissed.
        assertTrue(dialog != null && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String alertTitle(AlertDialog alert) {
        // AppCompat alerts put their title in androidx.appcompat.R.id.alertTitle; the message uses
        // the platform id android.R.id.message.
        return ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String alertMessage(AlertDialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private static Fragment exitDialog(SplashActivity activity) {
        // null when no exit dialog is attached under the tag "exitDialog".
        return activity.getSupportFragmentManager().findFragmentByTag("exitDialog");
    }

    private static void assertStartedMain(SplashActivity activity) {
        // Pops the next recorded start, so each call checks a different intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}

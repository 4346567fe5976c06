/*
 * Robolectric tests of MainActivity, the home menu, run against a local test server started fresh
 * for each test. Preferences written before open() or start() decide the flow. They set whether a
 * playlist is saved and of which type, whether a panel config themes the cards, and whether the
 * device counts as registered so that registration is skipped. Fragments are recorded from
 * creation on, so the loading dialog and the dialog container can be checked, and the card clicks
 * are read back as started intents. The static helpers idle, record, loading, dialog, dialogText,
 * groups and STUB_GROUPS are also used by the chooser tests in the same package.
 */
package com.cz.RDTV.main;

import static com.cz.RDTV.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cz.RDTV.Activity.ActivityTask;
import com.cz.RDTV.Activity.ChangeServerActivity;
import com.cz.RDTV.Activity.FilmsActivity;
import com.cz.RDTV.Activity.LiveTvListActivity;
import com.cz.RDTV.Activity.MainActivity;
import com.cz.RDTV.Activity.SeriesActivity;
import com.cz.RDTV.Activity.SettingsActivity;
import com.cz.RDTV.Activity.SplashActivity;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main menu and loading the saved playlist, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private int port;
    private String base;

    @Before
    public void setUp() throws Exception {
        port = startServer();
        base = base(port);
    }

    @After
    public void tearDown() {
        // accountExpired is a static flag that one test sets, so it is reset here to keep it from
        // leaking into later tests.
        AppConstants.accountExpired = false;
        cleanUp();
    }

    static void idle() {
        // Runs every task already queued on the main looper, including posted fragment
        // transactions and UI updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records every fragment the activity's manager attaches from now on. */
    static List<Fragment> record(FragmentActivity activity) {
        List<Fragment> shown = new ArrayList<>();
        // The false flag keeps child fragments out, and only fragments attached after this call
        // are listed, which is why open() registers between create and start.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
        return shown;
    }

    static boolean loading(List<Fragment> shown) {
        // A BlankDialogFragment among the attached fragments means the loading dialog was shown at
        // some point.
        return shown.stream().anyMatch(f -> f instanceof BlankDialogFragment);
    }

    /** The playlist groups kept in the app's lists, "name:entries" per group. */
    static String groups() {
        // Live groups come first, then movie groups, then series groups, each written as
        // "name:count"; the result is the empty string when all three lists are empty.
        List<String> all = new ArrayList<>();
        AppConstants.combinedLive.forEach(g -> all.add(g.getMdLiveCategory().getCategory_name() + ":" + g.getMdlIveTv().size()));
        AppConstants.combinedMovies.forEach(g -> all.add(g.getMdFilmCategory().getCategory_name() + ":" + g.getMoviesList().size()));
        AppConstants.combinedSeries.forEach(g -> all.add(g.getMdFilmCategory().getCategory_name() + ":" + g.getSeriesList().size()));
        return String.join(" ", all);
    }

    /**
     * The groups parsed from the test server's playlist, in the order groups() writes them.
     */
    static final String STUB_GROUPS = "News:2 Sports:2 Music:1 Drama:2 Comedy:2 Mystery:2 Kids:1";

    private List<Fragment> shown;

    /** Opens the menu, collecting the fragments it attaches in shown. */
    private MainActivity open() {
        // Only create() runs before recording, so fragments added in start or resume, such as the
        // loading dialog, are captured; each call replaces the shown field with the new activity's
        // list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        shown = record(controller.get());
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Starts the menu and waits until the refused registration has closed its loading dialog. */
    private MainActivity start() throws Exception {
        MainActivity activity = open();
        // The dialog container empties once the refused registration closes the loading dialog;
        // the test allows up to 10 s.
        assertTrue(waitUntil(() -> dialog(activity) == null, 10000));
        return activity;
    }

    static Fragment dialog(FragmentActivity activity) {
        // Returns null when the container holds no fragment, which is what start() waits for.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_dialog_container);
    }

    /** The text of a view of the dialog shown in the screen's dialog container. */
    static String dialogText(FragmentActivity activity, int id) {
        // Expects a dialog to be present, so callers run idle() first for it to be attached.
        return ((TextView) dialog(activity).getView().findViewById(id)).getText().toString();
    }

    private static String next(MainActivity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // started screen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void savePanelConfig() {
        // The panel config supplies the portal link, MAC and device key used in the alert text,
        // the White text colour of the cards, and the bg.png background under base/img.
        prefs().edit().putString(AppConstants.KEY_BASE_URL_RESPONSE,
                "{\"website_url\":\"https://portal.example\",\"data\":{\"device_id\":\"KEY-1\",\"mac_address\":\"00:11\"},"
                + "\"userdetails\":{\"base_url_for_icons_and_imgs\":\"" + base + "/img\","
                + "\"homepage_icons\":[{\"logo\":\"l.png\",\"text_color\":\"White\",\"bg_img\":\"bg.png\"}]}}")
                .commit();
    }

    @Test
    public void cardsOpenTheirScreensWhenAPlaylistIsSaved() throws Exception {
        savePanelConfig();
        savedXcPlaylist(port);
        MainActivity activity = start();
        // The "White" text_color from the panel config reaches the card text.
        assertEquals(Color.WHITE, activity.binding.liveTvText.getCurrentTextColor());

        activity.binding.liveTvCard.performClick();
        assertEquals(LiveTvListActivity.class.getName(), next(activity));
        activity.binding.moviesCard.performClick();
        assertEquals(FilmsActivity.class.getName(), next(activity));
        activity.binding.seriesCard.performClick();
        assertEquals(SeriesActivity.class.getName(), next(activity));
        activity.binding.playlistCard.performClick();
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChangeServerActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The chooser opens for a result with request code 123, which is how the menu knows the
        // result comes from it.
        assertEquals(123, chooser.requestCode);
        activity.binding.settingsCard.performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
    }

    @Test
    public void withoutASavedPlaylistTheCardsToastOrAskToAddOne() throws Exception {
        // Two menus in one test: the first opens before any panel config is saved and the second
        // after, so one toasts and the other shows the alert.
        MainActivity plain = start();
        savePanelConfig();
        MainActivity themed = start();
        for (int card : new int[] {R.id.card_live_tv, R.id.card_movies, R.id.card_series, R.id.card_playlist}) {
            // Cleared for each card, so the toast checked comes from this click and not from an
            // earlier one.
            ShadowToast.reset();
            plain.findViewById(card).performClick();
            assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
            themed.findViewById(card).performClick();
            idle();
            assertEquals("Alert", dialogText(themed, R.id.tv_title));
            assertEquals("Please add your playlist from https://portal.example\nYour MAC Address: 00:11\nDevice Key: KEY-1",
                    dialogText(themed, R.id.tv_message));
        }
        // None of the four cards started a screen in the themed menu.
        assertNull(shadowOf(themed).getNextStartedActivity());
    }

    @Test
    public void expiryFlagsShowTheExpiredDialogsInsteadOfTheScreens() throws Exception {
        savedXcPlaylist(port);
        MainActivity activity = start();
        for (View card : Arrays.asList(activity.binding.liveTvCard, activity.binding.moviesCard,
                activity.binding.seriesCard, activity.binding.playlistCard)) {
            // The chooser shows the playlist dialog only once the playlist info has loaded.
            if (card != activity.binding.playlistCard) {
                // A static flag set directly, with no server call, which puts the playlist expired
                // dialog in front of the screen.
                AppConstants.playlistExpired = true;
                card.performClick();
                idle();
                assertEquals("Playlist Expired", dialogText(activity, R.id.tv_title));
            }
            AppConstants.playlistExpired = false;
            // The playlist flag is cleared first, so this click shows the account dialog rather
            // than the playlist one.
            AppConstants.accountExpired = true;
            card.performClick();
            idle();
            assertEquals("Account Expired / In-Active", dialogText(activity, R.id.tv_title));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsResultOneReloadsTheBackgroundAndOkRestartsTheSplash() throws Exception {
        savePanelConfig();
        savedXcPlaylist(port);
        MainActivity activity = start();
        ImageView background = activity.binding.backgroundImage;
        // The panel background read straight from the server, to compare with what the menu draws.
        int panelColour = colourOf(base + "/img/bg.png");
        assertTrue(waitUntil(() -> colourShown(background) == panelColour, 10000));

        activity.binding.settingsCard.performClick();
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(456, settings.requestCode);
        // The settings saved a theme, then report result 1.
        String theme = base + "/themes/blue.png";
        prefs().edit().putString("CURRENT_THEME", theme).commit();
        // Result 1 makes the menu reload its background from CURRENT_THEME without finishing.
        shadowOf(activity).receiveResult(settings.intent, 1, null);
        int themeColour = colourOf(theme);
        // Ensures the two images differ, so the wait below can only pass after the reload.
        assertTrue(themeColour != panelColour);
        assertTrue(waitUntil(() -> colourShown(background) == themeColour, 10000));
        assertFalse(activity.isFinishing());

        // RESULT_OK clears every preference and restarts from SplashActivity.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), next(activity));
    }

    private static int colourOf(String url) throws Exception {
        // Reads pixel (0,0) of the source image while colourShown reads the centre of the drawn
        // bitmap, so the comparison holds only for images of one colour.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    private static int colourShown(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            // 0 while no bitmap has loaded yet, which keeps waitUntil polling.
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void registrationOnResumeIsRefusedAndTheLoadingDialogCloses() throws Exception {
        savedXcPlaylist(port);
        MainActivity activity = open();
        // Loading shows on resume, and the cards are focusable again once the refusal closes it.
        assertTrue(loading(shown));
        assertTrue(waitUntil(() -> dialog(activity) == null, 10000));
        assertTrue(activity.binding.liveTvCard.isFocusable());

        // Without a connection only the toast shows; nothing is asked.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline for the second menu.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        assertEquals("No Internet Available Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());
        // shown now belongs to the second menu, which attached no loading dialog.
        assertFalse(loading(shown));
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelReturnsAndConfirmCloses() throws Exception {
        MainActivity activity = start();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Back opens the exit dialog in fl_emergency and the cards lose focus while it is shown.
        activity.onBackPressed();
        idle();
        assertFalse(activity.binding.liveTvCard.isFocusable());
        fm.findFragmentById(R.id.fl_emergency).getView().findViewById(R.id.btn_cancel).performClick();
        idle();
        // Cancel removes the dialog without finishing, and OK on a second back press finishes the
        // activity.
        assertNull(fm.findFragmentById(R.id.fl_emergency));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        fm.findFragmentById(R.id.fl_emergency).getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Opens the menu behind the check with a "general" playlist from the stub's get.php. */
    private MainActivity openGeneralPlaylist(String password) throws Exception {
        // A general playlist on the server's get.php with the registered flag set, so the menu
        // skips registration and downloads at once; the password decides whether the server serves
        // the file.
        prefs().edit().putString("url", base + "/get.php?username=" + USER + "&password=" + password + "&type=m3u_plus")
                .putString("playerListType", "general").putString("playerListTypeName", "stub")
                .putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true).commit();
        MainActivity activity = open();
        assertTrue(loading(shown));
        // Up to 15 s for the download and parse to close the loading dialog.
        assertTrue(waitUntil(() -> dialog(activity) == null, 15000));
        return activity;
    }

    @Test
    public void generalPlaylistIsDownloadedParsedIntoGroupsAndTheDialogCloses() throws Exception {
        // A refused download closes the dialog and keeps no groups.
        MainActivity refused = openGeneralPlaylist("wrong");
        assertEquals("", groups());
        // With a refused download the dialog still closes, but playlistLoadPending stays true and
        // no groups are kept.
        assertTrue(refused.playlistLoadPending);

        MainActivity activity = openGeneralPlaylist(PASS);
        // The pending flag clears only after a successful parse, so it is polled before the groups
        // are compared.
        assertTrue(waitUntil(() -> !activity.playlistLoadPending, 15000));
        assertEquals(STUB_GROUPS, groups());
        assertNull(dialog(activity));
    }

    // A downloaded playlist missing from the cache closes the loading dialog of either screen.
    @Test
    public void aPlaylistMissingFromTheCacheClosesTheLoadingDialog() throws Exception {
        MainActivity activity = start();
        activity.showLoadingDialog();
        // A file name missing from the cache still ends in the menu's currentDialog being cleared.
        new ActivityTask(activity, "missing.m3u", 1, 1).launchCachedPlaylist();
        assertNull(activity.currentDialog);

        ChangeServerActivity chooser = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        // The chooser gets a dialog object first, so the null check below proves the task cleared
        // it.
        chooser.dialog = BlankDialogFragment.newInstance();
        new ActivityTask(chooser, "missing.m3u", 1, 0).launchCachedPlaylist();
        assertNull(chooser.dialog);
    }

    @Test
    public void xcPlaylistOfAnExpiredAccountShowsPlaylistExpired() throws Exception {
        savedXcPlaylist(port);
        // Registered, so the saved xc account is checked at once; the test expects the server's
        // answer to set playlistExpired and show "Playlist Expired".
        prefs().edit().putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true).commit();
        MainActivity activity = open();
        assertTrue(waitUntil(() -> dialog(activity) != null, 10000));
        assertEquals("Playlist Expired", dialogText(activity, R.id.tv_title));
        assertTrue(AppConstants.playlistExpired);
    }

    @Test
    public void xcPlaylistWithNoServerGivesNoResponseFromServer() throws Exception {
        int closed;
        // Port 0 takes a free port, which is closed again at once, so nothing listens there and
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        prefs().edit()
                .putString("url", "http://127.0.0.1:" + closed + "/player_api.php?username=u&password=p")
                .putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true)
                .commit();
        open();
        assertTrue(waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        // A failed connection gives this toast and does not mark the playlist expired.
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConstants.playlistExpired);
    }
}

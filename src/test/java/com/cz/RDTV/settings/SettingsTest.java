/*
 * Robolectric tests for SettingsActivity and UserAccount against the stub server, with an xc
 * playlist saved before each test. Settings dialogs appear as activity.fragment; each helper
 * clicks and then idles the main looper so the fragment is attached before its view is read. Hide
 * lists and the language are checked in the default SharedPreferences, while the theme and account
 * keys are read through TestSupport.prefs. Where the stub refuses a call, the tests invoke
 * ThemesCallback or PrefsCallback directly with Response.success to reach the success path.
 * tearDown also empties the static AppConstants.themes.
 */
package com.cz.RDTV.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import com.cz.RDTV.PrefsCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Activity.*;
import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.R;
import com.cz.RDTV.TestSupport;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

import callbacks.ThemesCallback;
import retrofit2.Response;

/** SettingsActivity and UserAccount behind a passed sign-in, against the stub servers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set per test by setUp and used to build the theme and support URLs.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // The playlist saved here needs the port returned by startServer, so the server starts
        // first.
        port = TestSupport.startServer();
        TestSupport.savedXcPlaylist(port);
    }

    @After
    public void tearDown() {
        TestSupport.cleanUp();
        // AppConstants.themes is static and would otherwise carry the themes of one test into the
        // next.
        AppConstants.themes = new ArrayList<>();
    }

    // The hide lists show the provider's categories; ticks are saved under the keys the browsers read.
    @Test
    public void hideCategoriesSavesTheListsTheBrowsersRead() throws Exception {
        SettingsActivity activity = start();
        // 3, 2 and 2 are the provider's live, movie and series category counts; they are reached
        // only after all three fetches have finished.
        assertTrue(TestSupport.waitUntil(() -> AppConstants.liveCategories.size() == 3
                && AppConstants.movieCategories.size() == 2 && AppConstants.seriesCategories.size() == 2, 10000));
        // The dialog must list News, Sports and Music in that order; ticking Sports, then Music,
        // stores both names in tick order under liveList.
        tick(activity, activity.binding.hideLiveButton, "News,Sports,Music", "Sports", "Music");
        assertEquals("Sports‚‗‚Music", defaultPref("liveList"));
        tick(activity, activity.binding.hideVodButton, "Drama,Comedy", "Comedy");
        assertEquals("Comedy", defaultPref("filmsList"));
        tick(activity, activity.binding.hideSeriesButton, "Mystery,Kids", "Kids");
        assertEquals("Kids", defaultPref("seriesHideList"));
        // Reopening the dialog reads the saved list back, so the Sports row shows as checked.
        activity.binding.hideLiveButton.performClick();
        assertTrue(((CheckBox) row(activity, "Sports").findViewById(R.id.checkbox)).isChecked());
        // Clicking a checked row unticks it, which leaves only "Music" stored.
        row(activity, "Sports").performClick();
        assertEquals("Music", defaultPref("liveList"));
        activity.onBackPressed(); // back closes the dialog, then the screen
        idle();
        // fragment is null once the dialog is dismissed, and the screen is still open.
        assertTrue(activity.fragment == null && !activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // A new language is saved, opens the main menu and applies to later screens; the one in use changes nothing.
    @Test
    public void languageDialogSavesLanguageThatScreensApply() {
        // chooseGerman opens the language dialog and clicks the German row, idling after each
        // step.
        SettingsActivity activity = chooseGerman(start());
        assertEquals("de", defaultPref("Locale.Helper.Selected.Language"));
        assertNull(activity.fragment);
        // Choosing a new language closes the dialog and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This screen starts with German already saved, so its resources are German, and choosing
        // German again starts nothing.
        SettingsActivity next = chooseGerman(start());
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(next.fragment);
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    // The dialog stars the language in use: Slovak on its own row, not on Portuguese.
    @Test
    public void languageDialogStarsTheSavedLanguage() {
        // The saved language must be set before start() so the dialog reads it when it opens.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.context()).edit()
                .putString("Locale.Helper.Selected.Language", "sk").commit();
        SettingsActivity activity = start();
        activity.binding.languageButton.performClick();
        idle();
        View dialog = activity.fragment.requireView();
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // star: present on Slovak and absent on Portuguese.
        assertNotNull(((TextView) dialog.findViewById(R.id.tv_lang_slovak)).getCompoundDrawables()[2]);
        assertNull(((TextView) dialog.findViewById(R.id.tv_lang_portuguese)).getCompoundDrawables()[2]);
    }

    // The panel refuses the themes; behind the check (its list handed to the callback) a choice is saved,
    // shown and returns result 1.
    @Test
    public void themeRefusedThenChosenFromTheList() throws Exception {
        SettingsActivity activity = start();
        activity.binding.themeButton.performClick();
        // The stub refuses the themes call, so the screen shows "Failed" and opens no dialog.
        assertTrue(TestSupport.waitUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(activity.fragment);

        String url = TestSupport.base(port) + "/themes/";
        // Gson parses leniently, so the unquoted names and single-quoted strings are accepted.
        ThemeResponse answer = new Gson().fromJson("{themes:[{name:Ocean,url:'" + url + "o.png'},{name:Forest,url:'"
                + url + "f.png'}]}", ThemeResponse.class);
        // The callback is called directly with a null Call and a successful response; this opens
        // the theme dialog.
        new ThemesCallback(activity, 15).onResponse(null, Response.success(answer));
        idle();
        RecyclerView themes = activity.fragment.requireView().findViewById(R.id.rv_themes);
        assertEquals(List.of("Ocean", "Forest"), names(themes, R.id.tv_name));
        // Child 1 is "Forest"; choosing it saves its f.png URL as CURRENT_THEME.
        themes.getChildAt(1).findViewById(R.id.ll_container).performClick();
        idle();
        assertEquals(url + "f.png", TestSupport.prefs().getString("CURRENT_THEME", null));
        assertNull(activity.fragment);
        assertEquals(1, shadowOf(activity).getResultCode());
        // The background is loaded from the saved theme URL on the stub server.
        assertTrue(TestSupport.waitUntil(() -> activity.binding.backgroundImage.getDrawable() instanceof BitmapDrawable, 10000));
    }

    // Saved device id, key, user, password, status and validity are shown; key copy, support link, back.
    @Test
    public void accountShowsSavedDetailsCopiesAndOpensSupport() throws Exception {
        // Sets the value that the account screen shows as the device id.
        Settings.Secure.putString(TestSupport.context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        TestSupport.prefs().edit().putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true).putString("device_key", "K-47")
                .putString(AppConstants.KEY_USER_ID, "u7").putString(AppConstants.passwordKey, "p7")
                .putString(AppConstants.statusKey, "Active").putString(AppConstants.expDateKey, "1704067200")
                .putString(AppConstants.KEY_WEBSITE_URL, "127.0.0.1:" + port + "/support").commit();
        UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
        // The expected validity is the stored seconds times 1000, formatted in the JVM's default
        // zone, so the value matches in any zone the test runs in.
        assertEquals(List.of("a1b2", "K-47", "UserId: u7", "Password: p7", "App Status: Active", "Valid until: "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1704067200000L))), texts(account.binding.deviceIdText,
                account.binding.deviceKeyText, account.binding.userIdText, account.binding.passwordText,
                account.binding.appStatusText, account.binding.validityText));

        // The copy button puts the device key on the clipboard as the first item of the primary
        // clip.
        account.binding.copyDeviceKeyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K-47", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        account.binding.supportButton.performClick();
        Intent support = shadowOf(account).getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion reports both.
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:" + port + "/support", support.getAction() + " " + support.getDataString());
        account.binding.backButton.performClick();
        assertTrue(account.isFinishing());

        // First visit: the panel refuses the registration; no key, the hint replaces the credentials.
        TestSupport.prefs().edit().clear().commit();
        // With the preferences cleared, the screen tries to register and the stub refuses; the
        // wait watches for that refusal in the log tag "addID".
        account = Robolectric.buildActivity(UserAccount.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("addID").stream().anyMatch(l -> l.msg.contains("refused")), 10000));
        assertEquals(List.of(""), texts(account.binding.deviceKeyText));
        assertEquals(View.VISIBLE, account.binding.credentialsHint.getVisibility());
    }

    // The account row opens UserAccount for 456; logout is refused (toast). Behind the check it returns OK,
    // settings pass it on, and the main menu clears the prefs and restarts the splash.
    @Test
    public void logoutRefusedThenPassedRestartsSplash() throws Exception {
        TestSupport.prefs().edit().putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true).commit();
        SettingsActivity settings = start();
        settings.binding.userAccountButton.performClick();
        // peek leaves the entry in place, so the get that follows returns the same start, with
        // request code 456.
        Intent opened = shadowOf(settings).peekNextStartedActivityForResult().intent;
        assertEquals(456, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        UserAccount account = Robolectric.buildActivity(UserAccount.class, opened).setup().get();
        account.binding.logoutButton.performClick();
        // The logout button is disabled as soon as it is clicked, while the request is in flight.
        assertFalse(account.binding.logoutButton.isEnabled());
        assertTrue(TestSupport.waitUntil(() -> "Logout failed, please try again !".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(account.isFinishing());

        // PrefsCallback is built with code 8 and called directly with a successful empty response,
        // which is the success path the stub never returns.
        new PrefsCallback(account, 8).onResponse(null, Response.success(null));
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(account).getResultCode() == Activity.RESULT_OK && account.isFinishing());
        // Feeds UserAccount's result into the settings screen, which must pass RESULT_OK on to its
        // own caller and finish.
        shadowOf(settings).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(shadowOf(settings).getResultCode() == Activity.RESULT_OK && settings.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getNextStartedActivity pops one intent per call, so the empty loop discards everything
        // MainActivity started on its own.
        while (shadowOf(main).getNextStartedActivity() != null) { } // only what the result starts counts
        // Delivers the account result with code 456 directly; MainActivity must clear every
        // preference, finish and start SplashActivity.
        main.onActivityResult(456, Activity.RESULT_OK, null);
        assertTrue(TestSupport.prefs().getAll().isEmpty() && main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String defaultPref(String key) {
        // Reads the default preferences, not TestSupport.prefs, and returns null for a missing
        // key.
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.context()).getString(key, null);
    }

    private static List<String> texts(TextView... views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        // getChildCount covers only the rows laid out, so rows scrolled out of view are not
        // collected.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.addAll(texts(list.getChildAt(i).findViewById(textId)));
        }
        return names;
    }

    // Opens a hide dialog, checks its rows and ticks the named ones.
    private static void tick(SettingsActivity activity, View button, String rows, String... names) {
        // The click only schedules the dialog; idle attaches it before the fragment's view is
        // read.
        button.performClick();
        idle();
        assertEquals(List.of(rows.split(",")), names(activity.fragment.requireView().findViewById(R.id.rv_filter_list), R.id.txtTitle));
        for (String name : names) {
            // Each row is looked up again before its click, because row() idles first and picks up
            // the list as the previous click left it.
            row(activity, name).performClick();
        }
    }

    private static View row(SettingsActivity activity, String name) {
        idle();
        RecyclerView list = activity.fragment.requireView().findViewById(R.id.rv_filter_list);
        // A name that is not shown gives index -1; getChildAt then returns null, and the caller's
        // click throws NullPointerException.
        return list.getChildAt(names(list, R.id.txtTitle).indexOf(name));
    }

    private static SettingsActivity chooseGerman(SettingsActivity activity) {
        // Idling after each click lets the dialog attach and then be dismissed before the next
        // step.
        activity.binding.languageButton.performClick();
        idle();
        activity.fragment.requireView().findViewById(R.id.tv_lang_german).performClick();
        idle();
        return activity;
    }
}

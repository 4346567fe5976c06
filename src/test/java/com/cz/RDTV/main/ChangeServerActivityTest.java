/*
 * Robolectric tests of ChangeServerActivity, the playlist chooser, run against a local test server
 * that setUp starts on a fresh port. setUp also writes DEVICE as the Android id, so the screen
 * shows it and one list entry can match it. One test opens the screen plainly, where the server
 * refuses the device registration. The others use startBehindTheCheck to mark the device
 * registered and give it an account, then feed panel JSON through handList straight into
 * PlaylistCallback. They then read the rows, the filter, the saved preferences and the activity
 * result, and tearDown clears everything through cleanUp.
 */
package com.cz.RDTV.main;

import static com.cz.RDTV.main.MainActivityTest.dialogText;
import static com.cz.RDTV.main.MainActivityTest.idle;
import static com.cz.RDTV.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.API.JsonResponse;
import com.cz.RDTV.API.UserJsonResponse;
import com.cz.RDTV.Activity.ChangeServerActivity;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import engine.PlaylistCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The playlist chooser, against the stub server (its panel refuses every call). */
@RunWith(RobolectricTestRunner.class)
public class ChangeServerActivityTest {
    /**
     * The Android id the screen reads; the test checks it in both text views and in the clipboard,
     * and uses it as the mac_id of an entry that must stay visible.
     */
    private static final String DEVICE = "stubdevice0001";
    private int port;
    private String sample;

    @Before
    public void setUp() throws Exception {
        port = startServer();
        // A get.php playlist address on the test server that carries USER and PASS; entries use it
        // as playlist_url, and an xc choice rebuilds it into a player_api address.
        sample = base(port) + "/get.php?username=" + USER + "&password=" + PASS + "&type=m3u_plus";
        // Written before any activity is built, so the screen's onCreate reads this id rather than
        // the default one.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void tearDown() {
        cleanUp();
    }

    /** Opens the screen as a passed registration leaves it: registered, with an active account. */
    private static ChangeServerActivity startBehindTheCheck(int savedPosition) {
        // commit() writes synchronously, so onCreate already sees the registered flag and the
        // saved row; -1 means no row is marked as chosen.
        prefs().edit().putBoolean(AppConstants.DEVICE_REGISTERED_KEY, true)
                .putInt("playListPosition", savedPosition).commit();
        ChangeServerActivity activity = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        // Set after setup, so the callbacks see an Active account with 30 days left and is_allowed
        // 1.
        activity.jsonResponse = account("Active", 30, 1);
        return activity;
    }

    /**
     * Gson fills only the three given fields; for example account("Active", 30, 1) parses
     * {"status":"Active","remaining_days":30,"is_allowed":1}.
     */
    private static JsonResponse account(String status, int days, int allowed) {
        return new Gson().fromJson("{\"status\":\"" + status + "\",\"remaining_days\":" + days
                + ",\"is_allowed\":" + allowed + "}", JsonResponse.class);
    }

    /** Hands the panel's userList answer to the screen's callback, as a passed request would. */
    private static void handList(ChangeServerActivity activity, String json) {
        // Passing the screen's own hasCredentials makes the callback take the same branch the
        // screen would take; the Call argument is null because only the Response carries the
        // answer.
        new PlaylistCallback(activity, activity.hasCredentials)
                .onResponse(null, Response.success(new Gson().fromJson(json, UserJsonResponse.class)));
        // Runs the queued main-thread work, so the adapter has laid out its rows before the caller
        // reads them.
        idle();
    }

    private static String entry(int id, String name, String url, String type, String mac) {
        // One playlist object; an empty mac leaves the entry open to every device, while "admin"
        // or DEVICE tie it to a device.
        return "{\"id\":" + id + ",\"playlist_name\":\"" + name + "\",\"playlist_url\":\"" + url
                + "\",\"playlist_type\":\"" + type + "\",\"mac_id\":\"" + mac + "\"}";
    }

    private static List<String> rowNames(ChangeServerActivity activity) {
        RecyclerView list = activity.binding.serviceList;
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the list holds the rows that are laid out and not
        // every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtServerName)).getText().toString());
        }
        return names;
    }

    private static View row(ChangeServerActivity activity, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that has no bound row, so
        // callers only ask for rows already on screen.
        return activity.binding.serviceList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsAndCopiesTheDeviceIdOpensThePortalAndToastsTheRefusal() throws Exception {
        // The registered flag is not set here, so the screen runs its own registration, which the
        // server refuses.
        ChangeServerActivity activity = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        assertEquals(DEVICE, activity.binding.macAddressText.getText().toString());
        assertEquals(DEVICE, activity.binding.currentServiceText.getText().toString());
        // The panel refuses the device registration, so no playlists are asked for.
        assertTrue(waitUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Because the refusal stops the flow before any playlist request, no adapter is ever set.
        assertNull(activity.binding.serviceList.getAdapter());

        activity.binding.macAddressText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DEVICE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clip board", ShadowToast.getTextOfLatestToast());

        activity.binding.portalButton.performClick();
        Intent portal = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://portal.provider.example", portal.getDataString());
        // The portal link comes from the screen itself, and the back button only finishes the
        // activity.
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handedListShowsTheSavedChoiceFiltersAndAnXcChoiceReturnsOk() throws Exception {
        ChangeServerActivity activity = startBehindTheCheck(1);
        String base = base(port);
        handList(activity, "{\"admin_allow_url\":[" + entry(1, "Stub Movies", base + "/get.php?username=a&password=b", "xc", "")
                + "," + entry(2, "Stub Sports", sample, "xc", "") + "," + entry(3, "Stub Kids", base + "/k.m3u", "general", "") + "]}");
        assertEquals(View.GONE, activity.binding.sessionInfo.getVisibility());
        assertEquals(Arrays.asList("Stub Movies", "Stub Sports", "Stub Kids"), rowNames(activity));
        assertEquals(View.VISIBLE, row(activity, 1, R.id.itemLayout).getVisibility());
        assertEquals(View.GONE, row(activity, 0, R.id.itemLayout).getVisibility());

        // The match ignores case, since "SPORT" keeps "Stub Sports"; waitUntil polls because the
        // filtered rows may not be laid out at once.
        activity.binding.searchInput.setText("SPORT");
        assertTrue(waitUntil(() -> rowNames(activity).equals(Arrays.asList("Stub Sports")), 5000));

        // After filtering, row 0 is entry id 2, an xc playlist whose URL is sample.
        row(activity, 0, R.id.layServer).performClick();
        assertEquals("Playlist 1 selected", ShadowToast.getTextOfLatestToast());
        // Expected example: the get.php address with USER and PASS becomes
        // base/player_api.php?username=USER&password=PASS, with base saved with a trailing slash
        // and type "xc".
        assertEquals(Arrays.asList(base + "/player_api.php?username=" + USER + "&password=" + PASS, base + "/", USER, PASS, "xc"),
                Arrays.asList("url", "base", "username", "password", "playerListType").stream()
                        .map(key -> prefs().getString(key, "")).collect(Collectors.toList()));
        // The saved id is the entry's id, 2, and not its row index.
        assertEquals(2, prefs().getInt("playListId", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGeneralChoiceDownloadsAndParsesThePlaylist() throws Exception {
        ChangeServerActivity activity = startBehindTheCheck(-1);
        // Recording starts before the click, so the loading dialog the choice opens is caught.
        List<Fragment> shown = MainActivityTest.record(activity);
        handList(activity, "{\"admin_allow_url\":[" + entry(4, "My List", sample, "general", "") + "]}");

        row(activity, 0, R.id.layServer).performClick();
        idle();
        assertTrue(MainActivityTest.loading(shown));
        // A general choice keeps the playlist URL as given instead of rebuilding it.
        assertEquals(sample, prefs().getString("url", ""));
        // Up to 15 s for the download and parse, after which the screen finishes itself.
        assertTrue(waitUntil(activity::isFinishing, 15000));
        idle();
        assertEquals(MainActivityTest.STUB_GROUPS, MainActivityTest.groups());
        // Stream ids are the playlist id followed by a counter.
        assertEquals(40, AppConstants.combinedLive.get(0).getMdlIveTv().get(0).stream_id);
    }

    @Test
    public void callbackMergesTheSourcesDropsAdminEntriesAndWarnsAboutTheAccount() throws Exception {
        ChangeServerActivity activity = startBehindTheCheck(-1);
        // With panel credentials the three playlist lists are merged, in order.
        activity.hasCredentials = true;
        handList(activity, "{\"data\":[],\"allow_playlist_details\":[" + entry(1, "Allowed", sample, "xc", "") + "],"
                + "\"user_added_playlist\":[" + entry(2, "Added", sample, "xc", "") + "],"
                + "\"resaller_added_playlist\":[" + entry(3, "Reseller", sample, "xc", "") + "]}");
        assertEquals(Arrays.asList("Allowed", "Added", "Reseller"), rowNames(activity));

        // Without them the admin list is used; a device not allowed loses the admin entries.
        activity.hasCredentials = false;
        // is_allowed 0 marks a device that is not allowed, so the "admin" entry is dropped below.
        activity.jsonResponse = account("Active", 30, 0);
        // "Open" stays, "Admin" goes, and "Mine" from data, whose mac_id equals DEVICE, comes
        // after the admin list entries.
        handList(activity, "{\"admin_allow_url\":[" + entry(1, "Admin", sample, "xc", "admin") + ","
                + entry(2, "Open", sample, "xc", "") + "],\"data\":[" + entry(3, "Mine", sample, "xc", DEVICE) + "]}");
        assertEquals(Arrays.asList("Open", "Mine"), rowNames(activity));

        String one = "{\"admin_allow_url\":[" + entry(1, "Open", sample, "xc", "") + "]}";
        // An active account with 5 days left still loads the list but shows the "Account Status"
        // dialog; an Expired one with 0 days shows the expired title.
        activity.jsonResponse = account("Active", 5, 1);
        handList(activity, one);
        assertEquals("Account Status", dialogText(activity, R.id.tv_title));
        activity.jsonResponse = account("Expired", 0, 1);
        handList(activity, one);
        assertEquals("Account Expired / In-Active", dialogText(activity, R.id.tv_title));

        // Any non-success answer, here a 401, ends with the "Failed" toast instead of a list.
        new PlaylistCallback(activity, false).onResponse(null,
                Response.error(401, ResponseBody.create(MediaType.parse("application/json"), "{}")));
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }
}

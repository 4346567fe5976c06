package com.cz.RDTV.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Activity.LiveTvActivity;
import com.cz.RDTV.Activity.LiveTvClickListener;
import com.cz.RDTV.Activity.LiveTvListActivity;
import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.M3U.M3UItem;
import com.cz.RDTV.Model.M3U.M3UParser;
import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.R;
import com.cz.RDTV.TestSupport;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live TV browser (behind the check) and one live channel, against the stub provider. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private static final String NO_RESPONSE = "No response from server";

    private int port;

    @Before
    public void startServer() throws Exception {
        port = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.cleanUp();
    }

    // The server's categories without the hidden one; the first one left lists its
    // channels, and choosing another category lists that one's.
    @Test
    public void serverCategoriesLeaveOutHiddenOnesAndACategoryListsItsChannels() throws Exception {
        TestSupport.savedXcPlaylist(port);
        // With News hidden, Sports is the first category left, and its channels are listed at
        // start.
        hide("News");
        LiveTvListActivity activity = startBrowser().get();

        assertEquals(Arrays.asList("Sports", "Music"), rowTexts(activity.binding.categoryList));
        assertEquals(Arrays.asList("Stub Sports One", "Stub Football"), rowTexts(activity.binding.channelRecycler));

        // Row 1 of the shown list is Music, because News is gone.
        row(activity.binding.categoryList, 1).performClick();
        assertTrue(TestSupport.waitUntil(() -> rowTexts(activity.binding.channelRecycler).equals(Arrays.asList("Stub Hits")), 10000));
    }

    // A channel plays in the preview from the stub (the stream is requested) with its name,
    // icon, type and the EPG titles decoded from Base64.
    @Test
    public void channelPlaysInPreviewWithItsDetailsAndEpg() throws Exception {
        TestSupport.savedXcPlaylist(port);
        LiveTvListActivity activity = startBrowser().get();
        // The listener is attached before the click so the stream's load is caught.
        List<String> loaded = recordLoads(activity.player);

        row(activity.binding.channelRecycler, 0).performClick();

        // Built from the base, the user, the password and stream id 101.
        String stream = TestSupport.base(port) + "/live/stubuser/stubpass/101.ts";
        // Compared after collapse(), because the player's URI may hold doubled slashes in its
        // path.
        assertEquals(stream, collapse(activity.player.getCurrentMediaItem().localConfiguration.uri));
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals("Stub News 24", activity.binding.channelName.getText().toString());
        assertEquals("news24.stub", activity.binding.epgChannelText.getText().toString());
        assertEquals("live", activity.binding.streamTypeText.getText().toString());
        // The load counts only if the stub actually sent bytes for this URI (see recordLoads).
        assertTrue("the stub serves the stream", TestSupport.waitUntil(() -> loaded.contains(stream), 10000));
        assertTrue("icon and EPG from the stub", TestSupport.waitUntil(() -> {
            String epg = activity.binding.epgText.getText().toString();
            return activity.binding.channelIcon.getDrawable() instanceof BitmapDrawable
                    && epg.contains("Morning Headlines") && epg.contains("Business Today") && epg.contains("World Desk");
        }, 10000));
    }

    // Fullscreen hides the panels and shows the overlay, which goes after 5 s; back leaves
    // fullscreen, then stops playback and closes; the player is released with the screen.
    @Test
    public void fullscreenOverlayHidesAfterFiveSecondsAndBackLeavesThenCloses() throws Exception {
        TestSupport.savedXcPlaylist(port);
        ActivityController<LiveTvListActivity> controller = startBrowser();
        LiveTvListActivity activity = controller.get();
        row(activity.binding.channelRecycler, 0).performClick();

        row(activity.binding.channelRecycler, 0).performClick();
        if (!activity.isFullscreen) {
            // The stub's stream never reaches "playing" under Robolectric, so choosing the channel
            // again restarts it; the fullscreen listener enters fullscreen instead.
            new LiveTvClickListener(activity, 2).onClick(null);
        }
        assertPanels(activity, View.GONE);
        assertEquals(View.VISIBLE, activity.binding.fullscreenPanel.getVisibility());
        assertEquals("Stub News 24", activity.binding.overlayChannelName.getText().toString());

        // Moves the paused looper's clock on by 5 s, so the overlay's delayed hide runs without a
        // real wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.binding.fullscreenPanel.getVisibility());
        assertPanels(activity, View.GONE);

        // The first back only leaves fullscreen, and the screen stays open.
        activity.onBackPressed();
        assertPanels(activity, View.VISIBLE);
        assertFalse(activity.isFinishing());

        // Kept in a local before the second back, because the field is null after destroy.
        ExoPlayer player = activity.player;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(player.getPlayWhenReady());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        controller.pause().stop().destroy();
        assertNull(activity.player);
    }

    // For a "general" playlist: the M3U groups are the categories without the hidden one, a
    // category lists its own channels, and a channel plays its playlist URL with no EPG request.
    @Test
    public void generalPlaylistGroupsAreTheCategoriesAndListTheirChannels() throws Exception {
        String live = TestSupport.base(port) + "/live/stubuser/stubpass/";
        // Each #EXTINF line is followed by its stream URL, and group-title becomes the category.
        // News has two channels, Sports and Music one each.
        AppConstants.combinedLive = groups("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"news24.stub\" group-title=\"News\",Stub News 24\n" + live + "101.ts\n"
                + "#EXTINF:-1 tvg-id=\"world.stub\" group-title=\"News\",Stub World Report\n" + live + "102.ts\n"
                + "#EXTINF:-1 tvg-id=\"sports1.stub\" group-title=\"Sports\",Stub Sports One\n" + live + "201.ts\n"
                + "#EXTINF:-1 tvg-id=\"hits.stub\" group-title=\"Music\",Stub Hits\n" + live + "301.ts\n");
        // Only the type and the playlist id are saved. No url or credentials are saved for this
        // playlist.
        TestSupport.prefs().edit().putString("playerListType", "general").putInt("playListId", 2).commit();
        hide("News");
        LiveTvListActivity activity = startBrowser().get();

        assertEquals(Arrays.asList("Sports", "Music"), rowTexts(activity.binding.categoryList));
        assertEquals(Arrays.asList("Stub Sports One"), rowTexts(activity.binding.channelRecycler));

        row(activity.binding.categoryList, 1).performClick();
        // No wait is needed, because the groups come from memory and not from a request.
        assertEquals(Arrays.asList("Stub Hits"), rowTexts(activity.binding.channelRecycler));

        row(activity.binding.channelRecycler, 0).performClick();
        // Played exactly as written in the playlist, so the URI is compared without collapse().
        assertEquals(live + "301.ts", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Stub Hits", activity.binding.channelName.getText().toString());
        // Nothing is asked for the EPG: no answer fills it and no failed request toasts.
        settle();
        assertEquals("", activity.binding.epgText.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // The favourite toggle needs a chosen channel; it stores the channel for the playlist in
    // Room's table_live, the favourites button lists it, and a second toggle removes it.
    @Test
    public void favouritesToggleIntoRoomAndAreListed() throws Exception {
        TestSupport.savedXcPlaylist(port);
        LiveTvListActivity activity = startBrowser().get();

        // With no channel chosen, the toggle only toasts and stores nothing.
        activity.binding.favouriteButton.performClick();
        assertEquals("Please select a channel", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.roomDb.getDao().getFavourites(1).isEmpty());

        // Row 1 is "Stub World Report", stream id 102 on the stub.
        row(activity.binding.channelRecycler, 1).performClick();
        activity.binding.favouriteButton.performClick();
        assertTrue(activity.binding.favouriteButton.isSelected());
        assertEquals(Arrays.asList(102), streamIds(activity.roomDb.getDao().getFavourites(1)));
        // Playlist 2 sees nothing, because favourites are kept per playlist id.
        assertTrue(activity.roomDb.getDao().getFavourites(2).isEmpty());

        activity.binding.favouritesButton.performClick();
        assertEquals(Arrays.asList("Stub World Report"), rowTexts(activity.binding.channelRecycler));

        row(activity.binding.channelRecycler, 0).performClick();
        assertTrue("a favourite shows as one when chosen", activity.binding.favouriteButton.isSelected());
        activity.binding.favouriteButton.performClick();
        assertFalse(activity.binding.favouriteButton.isSelected());
        assertTrue(activity.roomDb.getDao().getFavourites(1).isEmpty());
    }

    // A second channel is added to the favourites too, not taken for the first one.
    @Test
    public void aSecondChannelIsAddedToTheFavourites() throws Exception {
        TestSupport.savedXcPlaylist(port);
        LiveTvListActivity activity = startBrowser().get();
        row(activity.binding.channelRecycler, 1).performClick();
        activity.binding.favouriteButton.performClick();
        row(activity.binding.channelRecycler, 0).performClick();
        activity.binding.favouriteButton.performClick();
        assertTrue(activity.binding.favouriteButton.isSelected());
        // Compared as a set, so the stored order is not checked.
        assertEquals(Set.of(101, 102), new HashSet<>(streamIds(activity.roomDb.getDao().getFavourites(1))));
    }

    // A general playlist without channel groups: the all-channels button closes its loader again.
    @Test
    public void generalPlaylistWithoutGroupsClosesTheLoaderOnAllChannels() throws Exception {
        TestSupport.prefs().edit().putString("playerListType", "general").commit();
        LiveTvListActivity activity = startBrowser().get();
        activity.binding.allChannelsButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Null shows the loader opened for the all-channels button was dismissed again.
        assertNull(activity.loadingDialog);
    }

    // The search dialog opens over the screen; an empty search does nothing, a search
    // closes it and leaves only the matching channels, and the favourite toggle then takes the
    // found channel.
    @Test
    public void searchDialogFiltersTheChannels() throws Exception {
        TestSupport.savedXcPlaylist(port);
        LiveTvListActivity activity = startBrowser().get();

        activity.binding.searchButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Idling first lets the fragment transaction that adds the dialog run.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("showSearchDialog");
        assertNotNull(dialog);
        EditText field = dialog.getView().findViewById(R.id.et_search);
        View search = dialog.getView().findViewById(R.id.btn_search);

        // The field is still empty here, so the dialog must stay added.
        search.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        // The uppercase query must still match "Stub World Report".
        field.setText("WORLD");
        search.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showSearchDialog"));
        assertTrue(TestSupport.waitUntil(() -> rowTexts(activity.binding.channelRecycler).equals(Arrays.asList("Stub World Report")), 5000));

        row(activity.binding.channelRecycler, 0).performClick();
        activity.binding.favouriteButton.performClick();
        // The found channel is at row 0 of the filtered list but is still stream 102, not the
        // first channel of the full list.
        assertEquals(Arrays.asList(102), streamIds(activity.roomDb.getDao().getFavourites(1)));
    }

    // Without the provider: the failed category request gives the toast and the loading
    // overlay goes.
    @Test
    public void noServerGivesNoResponseToast() throws Exception {
        TestSupport.savedXcPlaylist(port);
        // Stopped before the screen starts, so its category request fails.
        stubserver.StubServer.stop();
        LiveTvListActivity activity = startBrowser().get();

        assertTrue(TestSupport.waitUntil(() -> NO_RESPONSE.equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertNull(activity.loadingDialog);
        // No category rows are shown after the failure.
        assertEquals(0, activity.binding.categoryList.getChildCount());
    }

    // The channel in the intent plays full screen over the saved background; back releases
    // the player and closes the screen.
    @Test
    public void liveChannelPlaysOverSavedBackgroundAndBackStopsIt() throws Exception {
        // A saved panel answer whose image base is /images on the stub, so the background is read
        // from bg.png there.
        String saved = "{\"status\":true,\"userdetails\":{\"base_url_for_icons_and_imgs\":\"" + TestSupport.base(port)
                + "/images\",\"homepage_icons\":[{\"logo\":\"logo.png\",\"bg_img\":\"bg.png\"}]}}";
        TestSupport.prefs().edit().putString(AppConstants.KEY_BASE_URL_RESPONSE, saved).commit();
        MDLIveTv channel = new MDLIveTv("Stub News 24", "live", "", "", 101);
        Intent intent = new Intent(TestSupport.context(), LiveTvActivity.class).putExtra("data", channel);
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();

        ExoPlayer player = activity.binding.player.getPlayer();
        // The stream host is a hidden placeholder in the code; only the channel's part is checked.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/101.ts"));
        assertTrue(player.getPlayWhenReady());
        assertTrue("background from the saved panel response", TestSupport.waitUntil(() ->
                activity.binding.backgroundImage.getDrawable() instanceof BitmapDrawable, 10000));

        activity.onBackPressed();
        // Back detaches the player from the view before the screen finishes.
        assertNull(activity.binding.player.getPlayer());
        assertTrue(activity.isFinishing());
    }

    private static ActivityController<LiveTvListActivity> startBrowser() throws Exception {
        ActivityController<LiveTvListActivity> controller = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        LiveTvListActivity activity = controller.get();
        // Loaded (or failed) once the loading overlay is gone.
        TestSupport.waitUntil(() -> activity.loadingDialog == null, 10000);
        return controller;
    }

    /** Lets a second pass of network callbacks arrive. */
    private static void settle() throws InterruptedException {
        // The condition never holds, so this always idles and sleeps for the full 1.5 s.
        TestSupport.waitUntil(() -> false, 1500);
    }

    /** What the settings' hide dialog leaves: the live category names in the default prefs. */
    private static void hide(String... names) {
        // Same storage as "filmsList" in the films tests, under the key "liveList".
        new com.cz.RDTV.PrefsCallback(TestSupport.context()).putList("liveList", new ArrayList<>(Arrays.asList(names)));
    }

    /** The live groups of an M3U text parsed by the app's parser, as a loaded general playlist keeps them. */
    private static ArrayList<CombineModel_Live> groups(String m3u) throws Exception {
        // LinkedHashMap keeps the groups in the order first seen, which becomes the category
        // order.
        Map<String, ArrayList<MDLIveTv>> byGroup = new LinkedHashMap<>();
        // Ids count from 1 in file order, so the four channels get ids 1 to 4, not their stream
        // numbers 101 to 301.
        int id = 1;
        for (M3UItem item : new M3UParser().parseFile(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8))).getPlaylistItems()) {
            MDLIveTv channel = new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), id++);
            byGroup.computeIfAbsent(item.getCategory(), group -> new ArrayList<>()).add(channel);
        }
        ArrayList<CombineModel_Live> groups = new ArrayList<>();
        byGroup.forEach((name, channels) -> groups.add(new CombineModel_Live(new MDLiveCategory(name, "live"), channels)));
        return groups;
    }

    /** Lays the list out tall enough for every row and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measured exactly at 1000 by 20000 px so every row gets a view holder. A shorter layout
        // would leave rows further down without a holder, and the lookup would return null.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        View container = holder.itemView.findViewById(R.id.laySubContainer);
        // Channel rows and category rows use different container ids, so whichever id the row's
        // layout has is used.
        return container != null ? container : holder.itemView.findViewById(R.id.ll_container);
    }

    /** The titles the list's rows show. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Counts adapter items, not attached children, so every row is read. A list with no
        // adapter gives an empty result.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            View row = row(list, position);
            TextView title = row.findViewById(R.id.txtTitle);
            // Channel rows show txtTitle and category rows show tv_name.
            texts.add((title != null ? title : (TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return texts;
    }

    private static void assertPanels(LiveTvListActivity activity, int visibility) {
        assertEquals(visibility, activity.binding.categoryPanel.getVisibility());
        assertEquals(visibility, activity.binding.listContainer.getVisibility());
        assertEquals(visibility, activity.binding.detailsPanel.getVisibility());
    }

    /** The URIs the player has finished loading (reported on the main looper). */
    private static List<String> recordLoads(ExoPlayer player) {
        // The listener may add to this list while a wait loop is reading it.
        List<String> loaded = new CopyOnWriteArrayList<>();
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadCompleted(EventTime time, LoadEventInfo info, MediaLoadData data) {
                // Only loads that carried bytes count, so an empty load doesn't satisfy the stream
                // check.
                if (info.bytesLoaded > 0) {
                    loaded.add(collapse(info.dataSpec.uri));
                }
            }
        });
        return loaded;
    }

    /** The URI with doubled slashes in its path made single, as the stub reads it. */
    private static String collapse(Uri uri) {
        return uri.buildUpon().path(uri.getPath().replaceAll("/{2,}", "/")).build().toString();
    }

    private static List<Integer> streamIds(List<MDLIveTv> channels) {
        List<Integer> ids = new ArrayList<>();
        for (MDLIveTv channel : channels) {
            ids.add(channel.stream_id);
        }
        return ids;
    }
}

/*
 * Robolectric tests of VideoPlayActivity, started with the same extras its callers put in the
 * intent. The saved xc account and the local test server supply the streams. setUp copies stdout
 * into serverLog, so assertRequested can find the server's request lines. Each test builds the
 * activity through start(), which idles the looper so either the player or the resume prompt is
 * ready. FakePlayer swaps the activity's player for a proxy when a test needs a fixed position or
 * a record of calls. Every player the tests touch goes into players, and tearDown releases those
 * and restores stdout.
 */
package com.cz.RDTV.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.R;
import com.cz.RDTV.TestSupport;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.trackselection.*;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;

/** VideoPlayActivity with its callers' extras, behind a passed sign-in, on the stub provider. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private String base;
    private String film;
    /**
     * Kept so tearDown can restore stdout and the tee can still write through to it.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Real players taken from the activities, so tearDown can release them even after FakePlayer
     * has replaced them.
     */
    private final List<ExoPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The stub server logs its requests to stdout: a copy shows what the player asked for.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                stdout.write(b);
                serverLog.write(b);
            }
        }, true));
        int port = TestSupport.startServer();
        base = TestSupport.base(port);
        // The path film() should map to: the movie folder, the saved credentials, stream id 1001
        // and extension .mp4.
        film = base + "/movie/stubuser/stubpass/1001.mp4";
        TestSupport.savedXcPlaylist(port);
    }

    @After
    public void tearDown() {
        // Entries can be null when the activity had not created its player yet, for example while
        // the resume prompt was up.
        players.stream().filter(Objects::nonNull).forEach(ExoPlayer::release);
        System.setOut(stdout);
        TestSupport.cleanUp();
    }

    // Film and episode URLs (server path, direct source, custom server) go to ExoPlayer and the provider.
    @Test
    public void streamUrlsArePlayedAndRequested() throws Exception {
        assertEquals(film, playing(start(film())));
        // An empty direct_source makes the activity build the series path from stream_id and
        // extension.
        assertEquals(base + "/series/stubuser/stubpass/50201.mkv", playing(start(episode(""))));
        assertRequested("/movie/stubuser/stubpass/1001.mp4");
        assertRequested("/series/stubuser/stubpass/50201.mkv");
        String direct = base + "/series/stubuser/stubpass/50102.mp4";
        // A non-empty direct_source is played as given.
        assertEquals(direct, playing(start(episode(direct))));
        // With xtreamKey set, the custom server's url and credentials build the episode path and
        // win over the direct source, and the plain "username" value x is not used.
        TestSupport.prefs().edit().putBoolean(AppConstants.xtreamKey, true).putString("url", base)
                .putString(AppConstants.usernameKey, "stubuser").putString(AppConstants.passwordKey, "stubpass")
                .putString("username", "x").commit();
        assertEquals(base + "/series/stubuser/stubpass/50201.mkv", playing(start(episode(direct))));
    }

    // A saved position brings the resume prompt before any player; Resume seeks there.
    @Test
    public void savedPositionBringsResumePrompt() throws Exception {
        // saveResumeList adds url:saved to each entry; only the 1001 entry matches film(), so its
        // 30000 ms becomes the resume point.
        saveResumeList("[{stream_id:1002,startTime:5000},{stream_id:1001,startTime:30000}]");
        VideoPlayActivity resumed = start(film());
        // The prompt comes before any player, so the player stays null until a choice is made.
        assertNull(resumed.player);
        View prompt = resumed.binding.dialogContainer.getChildAt(0);
        assertEquals("Resume playback from last position", text(prompt, R.id.tv_message));
        prompt.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(film, playing(resumed));
        assertEquals(30000, resumed.player.getCurrentPosition());
    }

    // Back or the back arrow save the position after 10 s of play, one entry per stream, and release the player.
    @Test
    public void backSavesPositionAfterTenSecondsAndReleasesPlayer() throws Exception {
        saveResumeList("[{stream_id:1002,startTime:5000}]");
        VideoPlayActivity shortWatch = start(film());
        // 9000 ms is under the 10 s needed to save, so back stops and releases the player but
        // leaves the list at one entry.
        FakePlayer fake = new FakePlayer(shortWatch, 9000);
        shortWatch.onBackPressed();
        assertTrue(fake.calls.containsAll(List.of("stop", "release")) && shortWatch.isFinishing());
        assertEquals(1, savedResumeList().length());

        VideoPlayActivity longWatch = start(film());
        // 42000 ms is appended as a second entry that holds the film URL.
        new FakePlayer(longWatch, 42000);
        longWatch.onBackPressed();
        assertEquals(film, savedResumeList().getJSONObject(1).getString("url"));
        assertEquals(42000, savedResumeList().getJSONObject(1).getLong("startTime"));

        VideoPlayActivity again = start(film());
        // Cancel starts over from 0, yet backing out at 50000 ms replaces the 1001 entry, so the
        // list stays at two.
        again.binding.dialogContainer.getChildAt(0).findViewById(R.id.btn_cancel).performClick(); // start over
        idle();
        assertEquals(0, again.player.getCurrentPosition());
        fake = new FakePlayer(again, 50000);
        again.binding.backButton.performClick();
        assertTrue(fake.calls.contains("release") && again.isFinishing());
        assertEquals(2, savedResumeList().length());
        assertEquals(50000, savedResumeList().getJSONObject(1).getLong("startTime"));
    }

    // A tap on a side area or D-pad centre shows the controller; a double tap fast-forwards (right) or rewinds (left) 10 s.
    @Test
    public void touchAreasAndDpadCentre() throws Exception {
        VideoPlayActivity activity = start(film());
        PlayerView playerView = (PlayerView) activity.binding.playerView;
        for (View area : List.of(activity.binding.viewLeft, activity.binding.viewRight)) {
            // Each side is checked from a hidden controller, so a single tap must be what shows
            // it.
            playerView.hideController();
            tap(area, 1);
            assertTrue(playerView.isControllerVisible());
        }
        playerView.hideController();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(playerView.isControllerVisible());

        // From 60000 ms, a double tap on the right gives 70000 and one on the left goes back to
        // 60000.
        FakePlayer fake = new FakePlayer(activity, 60000);
        tap(activity.binding.viewRight, 2);
        assertEquals(70000, fake.position);
        tap(activity.binding.viewLeft, 2);
        assertEquals(60000, fake.position);
    }

    // The audio (exo_fast_forward) and subtitle (exo_settings) dialogs: OK applies the row to the track
    // selector (renderers: video 0, audio 1, text 2).
    @Test
    public void audioAndSubtitleDialogs() throws Exception {
        VideoPlayActivity activity = start(film());
        PlayerView playerView = (PlayerView) activity.binding.playerView;
        View audioButton = playerView.findViewById(R.id.exo_fast_forward);
        View subtitleButton = playerView.findViewById(R.id.exo_settings);
        subtitleButton.performClick();
        // The test stream has no tracks, so the subtitle button opens no dialog.
        assertNull("the stub stream has no tracks", ShadowDialog.getLatestDialog());

        TrackGroup french = group("audio/mp4a-latm", "fr", "Director");
        TrackGroup german = group("text/vtt", "de", null);
        // Audio rows list Disable first and then one per audio group, so row 2 picks the French
        // group, stored as an override of its track 0 with renderer 1 left on.
        activity.trackSelector.onSelectionActivated(mapped(german, group("audio/mp4a-latm", "en", null), french));
        assertFalse(choose(audioButton, "Audio Track", 2, "Disable", "English", "French Director").isShowing());
        DefaultTrackSelector.Parameters parameters = activity.trackSelector.getParameters();
        assertFalse(parameters.getRendererDisabled(1));
        assertEquals(new TrackSelectionOverride(french, 0), parameters.overrides.get(french));
        // Checks the tint of the exo_video button after the audio choice.
        assertEquals(0xFFFFFFFF, ((ImageButton) playerView.findViewById(R.id.exo_video)).getImageTintList().getDefaultColor());

        // Row 1 is German; either a preferred text language or an override for that group counts
        // as asking for it.
        choose(subtitleButton, "Subtitle", 1, "Disable", "German");
        parameters = activity.trackSelector.getParameters();
        assertFalse(parameters.getRendererDisabled(2));
        assertTrue("the German track is asked for, not " + parameters.preferredTextLanguages,
                parameters.preferredTextLanguages.contains("de") || parameters.overrides.containsKey(german));

        // A mapping with no audio groups leaves nothing to pick, so the audio button only toasts.
        activity.trackSelector.onSelectionActivated(mapped(german));
        audioButton.performClick();
        assertEquals("No Any Other Audio Track Found", ShadowToast.getTextOfLatestToast());
    }

    // The extras of the film detail's watch button (FilmDetailResponseHandler) and an episode row (NavigationClickListener).
    private static Intent film() {
        // The film passes stream_id as an int, while episode() passes both streamId and stream_id
        // as strings.
        return new Intent(TestSupport.context(), VideoPlayActivity.class).putExtra("extension", ".mp4")
                .putExtra("direct_source", "").putExtra("stream_id", 1001).putExtra("videoType", "movie");
    }

    private static Intent episode(String directSource) {
        return new Intent(TestSupport.context(), VideoPlayActivity.class).putExtra("extension", ".mkv").putExtra("streamId", "50201")
                .putExtra("stream_id", "50201").putExtra("videoType", "series").putExtra("direct_source", directSource);
    }

    private static VideoPlayActivity start(Intent intent) {
        // setup() then idle() lets posted work finish, so the prompt or the player exists when
        // start returns.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String playing(VideoPlayActivity activity) {
        // Recorded for release in tearDown before its current item is read.
        players.add(activity.player);
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private void assertRequested(String path) throws Exception {
        // Looks for the server's log line for a successful GET of the path, for up to 9 s.
        assertTrue(path, TestSupport.waitUntil(() -> serverLog.toString().contains("GET " + path + " -> 200"), 9000));
    }

    private static void saveResumeList(String json) {
        // Each "}" becomes ",url:saved}", so every entry gets a url; org.json accepts the unquoted
        // keys.
        TestSupport.prefs().edit().putString("resumeList", json.replace("}", ",url:saved}")).commit();
    }

    private static JSONArray savedResumeList() throws Exception {
        // Reads back what the activity saved; the empty default would not parse, so it is only
        // called after a save.
        return new JSONArray(TestSupport.prefs().getString("resumeList", ""));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TrackGroup group(String mimeType, String language, String label) {
        // A group holding a single format with the given mime type, language and label.
        return new TrackGroup(new Format.Builder().setSampleMimeType(mimeType).setLanguage(language).setLabel(label).build());
    }

    // What a prepared stream maps: the audio groups on renderer 1, the text group on renderer 2.
    private static MappedTrackInfo mapped(TrackGroup text, TrackGroup... audio) throws Exception {
        // The constructor is reached by reflection; its arguments are renderer names, the types
        // video/audio/text, the groups for each renderer, mixed-type support, per-track format
        // support sized [groups][1], and no unmapped groups.
        Constructor<?> constructor = MappedTrackInfo.class.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (MappedTrackInfo) constructor.newInstance(new String[3], new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT},
                new TrackGroupArray[] {TrackGroupArray.EMPTY, new TrackGroupArray(audio), new TrackGroupArray(text)},
                new int[3], new int[][][] {new int[0][], new int[audio.length][1], new int[1][1]}, TrackGroupArray.EMPTY);
    }

    // Opens a track dialog, checks its title and rows, picks a row and presses OK.
    private static Dialog choose(View button, String title, int row, String... rows) {
        button.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read from the dialog's window, and the rows from the recycler's laid-out
        // children.
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.nameDialog));
        RecyclerView list = dialog.findViewById(R.id.recycler);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.txtQuality));
        }
        assertEquals(List.of(rows), shown);
        // Picks the row first and then presses OK, which applies it to the track selector.
        list.getChildAt(row).performClick();
        dialog.findViewById(R.id.okHere).performClick();
        return dialog;
    }

    // One tap or two 120 ms apart, after earlier gestures' pending messages expired.
    private static void tap(View view, int taps) {
        // Idling 1 s first lets the messages posted by earlier taps run out, so a new tap is not
        // read as the second tap of an old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (long i = 0, time = SystemClock.uptimeMillis(); i < taps; i++, time += 120) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // Each tap is a down and an up 20 ms later; a second tap starts 120 ms after the
            // first.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    // A stand-in in the activity's public player field: playing at the position, recording calls.
    private final class FakePlayer implements InvocationHandler {
        /**
         * Read by seekTo tests and changed only by the proxy's seekTo.
         */
        long position;
        final List<String> calls = new ArrayList<>();

        FakePlayer(VideoPlayActivity activity, long position) {
            // The real player is kept in players before the swap, so it is still released in
            // tearDown.
            players.add(activity.player);
            this.position = position;
            // The proxy implements only the ExoPlayer interface, and every call on it goes to
            // invoke.
            activity.player = (ExoPlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ExoPlayer.class}, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            calls.add(method.getName());
            switch (method.getName()) {
                case "isPlaying": return true;
                case "getCurrentPosition": return position;
                // The position is taken from the last argument, which covers both seekTo(long) and
                // seekTo(int, long).
                case "seekTo": position = (Long) args[args.length - 1]; return null;
                // Other boolean methods answer false and all other calls answer null.
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        }
    }
}

package com.cz.RDTV;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the job tests share: the stub server on a free loopback port, the prefs a passed sign-in
 * and playlist check leave behind, and a wait that idles the paused main looper.
 */
public final class TestSupport {
    public static final String USER = "stubuser";
    public static final String PASS = "stubpass";

    private TestSupport() {
    }

    /** Starts the stub server and points the panel setting at it; returns its port. */
    public static int startServer() throws Exception {
        // Port 0 lets the server bind any free port, so repeated or parallel runs don't clash. The
        // returned value is the port actually bound.
        int port = StubServer.start(0);
        // This setting keeps the trailing slash. base() leaves it off.
        System.setProperty("rdtv.panel.url", "http://127.0.0.1:" + port + "/");
        return port;
    }

    /** Stops the server and forgets the process-wide state the screens keep. */
    public static void cleanUp() {
        StubServer.stop();
        AppConstants.reset();
        // Checked because not every test opens the database.
        if (RoomDB.instance != null) {
            RoomDB.instance.close();
            RoomDB.instance = null;
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return context().getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
    }

    /** The base address of the stub provider, without a trailing slash. */
    public static String base(int port) {
        return "http://127.0.0.1:" + port;
    }

    /**
     * Writes what a passed sign-in leaves for an "xc" playlist on the stub provider (the keys
     * SplashActivity.savePlaylistSelection writes).
     */
    public static void savedXcPlaylist(int port) {
        // commit, not apply, so the values are written before the activity under test starts
        // reading them.
        prefs().edit()
                .putString("url", base(port) + "/player_api.php?username=" + USER + "&password=" + PASS)
                .putString("base", base(port))
                .putString("username", USER)
                .putString("password", PASS)
                .putString("playerListType", "xc")
                .putInt("playListId", 1)
                .commit();
    }

    /** Idles the main looper until the condition holds or the time runs out; returns the condition. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is always checked at least once. A zero timeout still idles once and
        // checks once before it returns.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The main looper is paused under Robolectric, so posted callbacks run only when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The sleep gives background threads time to post results that the next idle pass will
            // run.
            Thread.sleep(50);
        }
    }
}

// Stand-in for PRDownloader's download request (com.mindorks.android:prdownloader), which no
// registry serves. Written from its callers (MainActivity.playPlaylist, PlaylistDownloader): the
// URL is downloaded into dirPath/fileName on a background thread, then the result is reported on
// the main thread.
package downloads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.DownloadListener;

public final class DownloadRequest {
    private static final String TAG = "DownloadRequest";
    // Connect timeout used when settings carries none.
    private static final int DEFAULT_CONNECT_TIMEOUT = 20000;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public String url;
    public String dirPath;
    public String fileName;
    // Read timeout in milliseconds (0 waits without limit).
    public int timeout;
    // The connect timeout in milliseconds, as an Integer (see defaultSettings()).
    public Object settings;
    // Caller's tag; not read here.
    public Object extra;
    // Start/pause/progress callback slots of the callers; this stand-in reports no progress, so
    // they are kept but not called.
    public Object stateCallback;
    public DownloadListener listener;
    public Object eventCallback;

    public DownloadRequest() {
    }

    /** The connect timeout in milliseconds, for the settings field. */
    public static Object defaultSettings() {
        return Integer.valueOf(DEFAULT_CONNECT_TIMEOUT);
    }

    /**
     * Starts the download and returns its id. The task (and the listener, if set) hear about the
     * result on the main thread.
     */
    public int start(final DownloadTask task) {
        final int id = NEXT_ID.getAndIncrement();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = download();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            if (listener != null) {
                                listener.onDownloadComplete();
                            }
                            task.launchCachedPlaylist();
                        } else {
                            task.onLoadFailed();
                        }
                    }
                });
            }
        }, "DownloadRequest-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private boolean download() {
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(settings instanceof Integer ? (Integer) settings : DEFAULT_CONNECT_TIMEOUT);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.e(TAG, "download failed: HTTP " + code + " for " + url);
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                Log.e(TAG, "cannot create " + dir);
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
            // A partial file is not left behind for the task to read.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

// Stand-in for PRDownloader's shared configuration holder (com.mindorks.android:prdownloader),
// which no registry serves. Its callers (MainActivity, PlaylistDownloader) set the read timeout
// lazily on first use.
package config;

public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    // Read timeout in milliseconds; 0 until a caller sets it.
    public int timeout;

    private DownloadConfig() {
    }
}

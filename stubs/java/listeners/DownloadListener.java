// Stand-in for PRDownloader's download callback (com.mindorks.android:prdownloader), which no
// registry serves. Named as its callers use it (PlaylistDownloader, com.cz.RDTV.PrefsCallback case 5).
package listeners;

public interface DownloadListener {
    // Called on the main thread once the file is fully written.
    void onDownloadComplete();
}

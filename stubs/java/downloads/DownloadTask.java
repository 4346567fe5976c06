// Stand-in for PRDownloader's completion listener (com.mindorks.android:prdownloader), which no
// registry serves. Named as its caller uses it: com.cz.RDTV.Activity.ActivityTask implements it.
package downloads;

public interface DownloadTask {
    // Called on the main thread when the file is in place.
    void launchCachedPlaylist();

    // Called on the main thread when the download failed.
    void onLoadFailed();
}

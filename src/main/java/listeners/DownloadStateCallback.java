package listeners;

/**
 * The playlist download's state (start/pause/progress) callback. The screens show a plain
 * loading dialog and report no progress, so nothing is kept beyond the case number it was built
 * with.
 */
public final class DownloadStateCallback {
    /**
     * Set once by the constructor; nothing here reads it.
     */
    public final int kind;

    public DownloadStateCallback(int kind) {
        this.kind = kind;
    }
}

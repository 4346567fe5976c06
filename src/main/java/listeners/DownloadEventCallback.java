package listeners;

/**
 * The playlist download's event callback; the app reacts to no download events beyond
 * completion, so it holds no state.
 */
public final class DownloadEventCallback {

    /**
     * No fields, so every instance behaves the same.
     */
    public DownloadEventCallback() {
    }
}

package androidx.emoji2.text;

/**
 * R8 app lambda handed to the playlist downloader as its event callback; the app reacts to no
 * download events beyond completion, so it holds no state.
 */
public final class c {

    public c() {
    }
}

package a2;

/**
 * R8 app lambda handed to the playlist download as its state (start/pause/progress) callback.
 * MainActivity shows a plain loading dialog and reports no progress, so nothing is kept beyond
 * the case number it was built with.
 */
public final class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }
}

package listeners;

import android.app.Dialog;

import com.cz.RDTV.Activity.TrackSelectionClickListener;

import java.util.ArrayList;

/**
 * Row callback of the player's track dialogs (one class for both; the case picks the dialog): 10 is the
 * subtitle list, 11 the audio track list. VideoSourceAdapter hands it the position of the row that
 * became checked; the callback keeps it in selected[0], the slot the dialog's OK button
 * (OptionClickListener) reads when it applies the choice. The dialog and items are those the OK
 * button gets, so nothing is applied before OK.
 */
public final class TrackItemClickCallback {
    public final TrackSelectionClickListener owner;
    /**
     * A shared one-element array, the same one the OK button reads, so the button sees the last
     * row chosen.
     */
    public final int[] selected;
    public final Dialog dialog;
    public final ArrayList items;
    public final int kind;

    public TrackItemClickCallback(TrackSelectionClickListener owner, int[] selected, Dialog dialog, ArrayList items, int kind) {
        this.owner = owner;
        this.selected = selected;
        this.dialog = dialog;
        this.items = items;
        this.kind = kind;
    }

    /**
     * A row of the dialog became the selection.
     */
    public void onItemSelected(int position) {
        switch (kind) {
            case 10:
                // Subtitles: row 0 is "Disable", row k the text group k-1.
                selected[0] = position;
                return;
            case 11:
                // Audio: row 0 is "Disable", row k the audio group k-1 of items.
                selected[0] = position;
                return;
            // Any other case leaves selected[0] as it was.
            default:
                return;
        }
    }
}

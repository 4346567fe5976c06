package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for a playlist row. selectedMarker is made visible on the row that is currently selected.
 */
public final class PlaylistHolder extends W_2 {
    public LinearLayout container;
    public View focusOverlay;
    public TextView titleView;
    public ImageView iconView;
    public View selectedMarker;

    public PlaylistHolder(View itemView) {
        super(itemView);
    }
}

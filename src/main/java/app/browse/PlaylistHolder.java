/*
 * Keeps the views of one playlist row (container, focus overlay, name, icon and selected marker),
 * all assigned by PlaylistAdapter after inflating playlist_item.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public View focusOverlay;
    public TextView titleView;
    public ImageView iconView;
    public View selectedMarker;

    public PlaylistHolder(View itemView) {
        super(itemView);
    }
}

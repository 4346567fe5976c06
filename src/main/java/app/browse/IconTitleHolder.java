/*
 * Keeps an icon view and a title view for one list row; both stay null until the creating adapter
 * assigns them.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTitleHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;

    public IconTitleHolder(View itemView) {
        super(itemView);
    }
}

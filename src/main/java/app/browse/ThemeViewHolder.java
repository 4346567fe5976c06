package app.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one theme row. Its three views are looked up once here.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final TextView nameView;
    public final View selectedMarker;
    public ThemeViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(2131362198);
        nameView = itemView.findViewById(2131362500);
        selectedMarker = itemView.findViewById(2131362474);
    }
}

/*
 * Looks up the container, name label and selection marker once in the constructor, so ThemeAdapter
 * can bind rows without repeated findViewById calls; these ids must exist in item_theme.
 */
package app.browse;

import com.cz.RDTV.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final TextView nameView;
    public final View selectedMarker;
    public ThemeViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_container);
        nameView = itemView.findViewById(R.id.tv_name);
        selectedMarker = itemView.findViewById(R.id.iv_selected_marker);
    }
}

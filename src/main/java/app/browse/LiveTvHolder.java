/*
 * Keeps the container, channel name and icon views of one live TV row; LiveTvAdapter assigns them
 * after inflating live_tv_item.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveTvHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView nameView;
    public ImageView iconView;

    public LiveTvHolder(View itemView) {
        super(itemView);
    }
}

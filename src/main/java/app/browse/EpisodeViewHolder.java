/*
 * Holds the title text and the clickable row layout; both stay null until
 * EpisodeAdapter.onCreateViewHolder assigns them.
 */
package app.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public LinearLayout containerLayout;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
    }
}

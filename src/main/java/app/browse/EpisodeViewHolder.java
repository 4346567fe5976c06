package app.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Both views start null and are filled by EpisodeAdapter.onCreateViewHolder.
 */
public final class EpisodeViewHolder extends ItemHolder {
    public TextView titleView;
    public LinearLayout containerLayout;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Keeps a container layout and a title view for one title row; both stay null until assigned after
 * inflation.
 */
package app.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleRowHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;

    public TitleRowHolder(View itemView) {
        super(itemView);
    }
}

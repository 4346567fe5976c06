package app.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for a text-only label row.
 */
public final class LabelRowHolder extends W_2 {
    public LinearLayout container;
    public TextView titleView;

    public LabelRowHolder(View itemView) {
        super(itemView);
    }
}

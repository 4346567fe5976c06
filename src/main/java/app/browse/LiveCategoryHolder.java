package app.browse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for a live category row. The adapter fills its fields after inflating the row.
 */
public final class LiveCategoryHolder extends W_2 {
    public LinearLayout container;
    public TextView titleView;
    public CheckBox checkBox;

    public LiveCategoryHolder(View itemView) {
        super(itemView);
    }
}

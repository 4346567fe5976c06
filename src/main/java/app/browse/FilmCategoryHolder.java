package app.browse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for a film category row in list mode. The adapter fills its fields after inflating the
 * row.
 */
public final class FilmCategoryHolder extends W_2 {
    public LinearLayout container;
    public TextView titleView;
    public CheckBox checkBox;

    public FilmCategoryHolder(View itemView) {
        super(itemView);
    }
}

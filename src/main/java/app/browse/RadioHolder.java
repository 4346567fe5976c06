package app.browse;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for one video source row: a radio button, a label and the row view that takes focus.
 */
public final class RadioHolder extends W_2 {
    public RadioButton radioButton;
    public TextView labelView;
    public View rowView;

    public RadioHolder(View itemView) {
        super(itemView);
    }
}

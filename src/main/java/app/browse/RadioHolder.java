/*
 * Keeps the radio button, label and row views of one VideoSourceAdapter entry; all stay null until
 * assigned after inflation.
 */
package app.browse;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public TextView labelView;
    public View rowView;

    public RadioHolder(View itemView) {
        super(itemView);
    }
}

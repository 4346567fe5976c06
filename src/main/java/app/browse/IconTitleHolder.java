package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i0.W_2;

/**
 * Holder for a row with an icon and a title.
 */
public final class IconTitleHolder extends W_2 {
    public ImageView iconView;
    public TextView titleView;

    public IconTitleHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Keeps the container, title and checkbox views of one live category row; CategoryAdapter2 assigns
 * them right after inflation, as the constructor sets none.
 */
package app.browse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveCategoryHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public CheckBox checkBox;

    public LiveCategoryHolder(View itemView) {
        super(itemView);
    }
}

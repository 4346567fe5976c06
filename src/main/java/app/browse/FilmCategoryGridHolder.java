/*
 * Keeps the container, title and checkbox views of one grid category cell; the constructor leaves
 * them null and CategoryAdapter2 assigns them after inflating the row.
 */
package app.browse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilmCategoryGridHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public CheckBox checkBox;

    public FilmCategoryGridHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds a film-category row's name label and container, which CategoryAdapter fills in after
 * inflating.
 */
package app.browse;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public LinearLayout container;

    public CategoryViewHolder(android.view.View view) {
        super(view);
    }
}

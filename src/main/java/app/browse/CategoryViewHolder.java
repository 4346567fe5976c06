package app.browse;

import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holder for the kind-0 category row. Both fields are assigned by
 * CategoryAdapter.onCreateViewHolder after construction.
 */
public final class CategoryViewHolder extends BaseViewHolder {
    public TextView label;
    public LinearLayout container;

    public CategoryViewHolder(android.view.View view) {
        super(view);
    }
}

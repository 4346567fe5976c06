/*
 * Binds a RecyclerView list of category rows in one of three forms chosen by kind: 0 shows film
 * categories, 1 live categories, and any other value series categories, which are also
 * MDFilmCategory items. Every kind inflates item_category and marks the row at selectedPosition by
 * setting its container selected. Each bound row gets an ItemClickListener whose kind (0, 2 or 4)
 * sends the tap to the matching screen. That listener writes selectedPosition and calls
 * notifyDataSetChanged, so the next bind moves the selection. items and host must be assigned
 * before the list is shown, because the bind and click paths read them.
 */
package app.browse;

import com.cz.RDTV.R;

import android.widget.TextView;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDLiveCategory;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * MDLiveCategory objects for kind 1 and MDFilmCategory objects otherwise; getItemCount reads
     * its size, so it must be set before the adapter is attached.
     */
    public ArrayList items;
    /**
     * Starts at 0, so the first row shows as selected until a click moves it.
     */
    public int selectedPosition;
    /**
     * Passed on to the click listener, which casts it to ThemesCallback for kind 0 and to
     * PrefsCallback for the other kinds.
     */
    public Object host;
    public final int kind;

    public CategoryAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (kind) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the row at that
     * same position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (kind) {
            case 0:
                {
                    CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                    MDFilmCategory category = (MDFilmCategory) items.get(position);
                    holder.label.setText(category.category_name);
                    int selected = this.selectedPosition;
                    TextView label = holder.label;
                    android.view.View container = holder.container;
                    // The text colour is the same for the selected row and the others; only the
                    // container's selected state differs.
                    if (selected == position) {
                        label.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                        container.setSelected(true);
                    } else {
                        container.setSelected(false);
                        label.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    }
                    // Click kind 0 opens this film category in FilmsActivity.
                    container.setOnClickListener(new ItemClickListener(this, position, 0));
                    break;
                }
            case 1:
                {
                    TitleRowHolder holder = (TitleRowHolder) viewHolder;
                    MDLiveCategory category = (MDLiveCategory) items.get(position);
                    holder.titleView.setText(category.category_name);
                    int selected = this.selectedPosition;
                    android.view.View container = holder.container;
                    container.setSelected(selected == position);
                    // Click kind 2 loads this live category's channels.
                    container.setOnClickListener(new ItemClickListener(this, position, 2));
                    break;
                }
            default:
                {
                    LabelRowHolder holder = (LabelRowHolder) viewHolder;
                    MDFilmCategory category = (MDFilmCategory) items.get(position);
                    holder.titleView.setText(category.category_name);
                    // Click kind 4 reaches ItemClickListener's default branch, which loads series
                    // for this category.
                    ItemClickListener listener = new ItemClickListener(this, position, 4);
                    android.view.View container = holder.container;
                    container.setOnClickListener(listener);
                    container.setSelected(this.selectedPosition == position);
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // All kinds inflate the same layout and differ only in holder class and, for kind 1, the
        // hidden icon.
        switch (kind) {
            case 0:
                {
                    android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                    CategoryViewHolder holder = new CategoryViewHolder(view);
                    holder.container = view.findViewById(R.id.ll_container);
                    holder.label = view.findViewById(R.id.tv_name);
                    holder.container.setBackgroundResource(R.drawable.bg_category_item);
                    return holder;
                }
            case 1:
                {
                    android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                    TitleRowHolder holder = new TitleRowHolder(view);
                    holder.titleView = view.findViewById(R.id.tv_name);
                    android.widget.ImageView imageView = view.findViewById(R.id.iv_category_icon);
                    holder.container = view.findViewById(R.id.ll_container);
                    // Live category rows hide the category icon; the other kinds leave it as the
                    // layout defines it.
                    imageView.setVisibility(android.view.View.GONE);
                    holder.container.setBackgroundResource(R.drawable.bg_category_item);
                    return holder;
                }
            default:
                {
                    android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                    LabelRowHolder holder = new LabelRowHolder(view);
                    holder.container = view.findViewById(R.id.ll_container);
                    holder.titleView = view.findViewById(R.id.tv_name);
                    holder.container.setBackgroundResource(R.drawable.bg_category_item);
                    return holder;
                }
        }
    }
}

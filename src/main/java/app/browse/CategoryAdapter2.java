/*
 * Shows a checklist of categories in a RecyclerView in one of three forms fixed by the
 * constructor's type: 0 for film categories, 1 for live categories, and any other value for a
 * film-category grid whose cells are made focusable. Every form inflates the same row layout and
 * binds the category name plus a checkbox that is ticked when the name matches an entry of
 * selectedNames. Each bound row gets a FocusChangeListener and a ListItemClickListener carrying
 * the same mode number as the type. The click listener flips the checkbox and reports the change
 * to host. items, selectedNames and host must all be set before the list is shown.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryAdapter2 extends RecyclerView.Adapter {
    /**
     * Category names already chosen; a row is ticked when its name equals any entry ignoring case,
     * so "action" here ticks a row titled "Action". Must be non-null before binding.
     */
    public ArrayList selectedNames;
    /**
     * MDFilmCategory objects for type 0 and the grid form, MDLiveCategory objects for type 1; read
     * by position here and by ListItemClickListener, and must be non-null before getItemCount
     * runs.
     */
    public ArrayList items;
    public int previousPosition;
    public RecyclerView.ViewHolder previousHolder;
    /**
     * Receives checkbox changes: ListItemClickListener casts it to CategoryToggleListener for the
     * film forms and to PrefsCallback for the live form, so it must implement the interface
     * matching type.
     */
    public Object host;
    public final int type;
    public int focusedPosition;
    public CategoryAdapter2(int type) {
        this.type = type;
    }

    @Override
    public long getItemId(int position) {
        switch (this.type) {
            case 0:
                return (long) position;
            case 1:
                return (long) position;
            default:
                return (long) position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int i2 = this.type;
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position it was first created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilmCategoryHolder filmCategoryHolder;
        FilmCategoryGridHolder gridHolder;
        LiveCategoryHolder liveHolder;
        switch (this.type) {
            case 0:
                filmCategoryHolder = (FilmCategoryHolder) viewHolder;
                // The mode number passed to the listeners selects the matching holder cast in
                // ListItemClickListener: 0 here, 1 for live rows, 2 for the grid.
                FocusChangeListener focusChangeListener = new FocusChangeListener(this, filmCategoryHolder, position, 0);
                viewHolder.itemView.setOnFocusChangeListener(focusChangeListener);
                MDFilmCategory category = (MDFilmCategory) this.items.get(position);
                filmCategoryHolder.titleView.setText(category.category_name);
                // Scans the whole list without stopping, so extra or duplicate matches just tick
                // the box again; the box is only ever set to true here.
                Iterator it2 = this.selectedNames.iterator();
                while (it2.hasNext()) {
                    if (category.category_name.equalsIgnoreCase((String) it2.next())) {
                        filmCategoryHolder.checkBox.setChecked(true);
                    }
                }
                ListItemClickListener listItemClickListener = new ListItemClickListener(this, filmCategoryHolder, position, 0);
                filmCategoryHolder.container.setOnClickListener(listItemClickListener);
                return;
            case 1:
                liveHolder = (LiveCategoryHolder) viewHolder;
                FocusChangeListener liveFocusListener = new FocusChangeListener(this, liveHolder, position, 1);
                viewHolder.itemView.setOnFocusChangeListener(liveFocusListener);
                MDLiveCategory liveCategory = (MDLiveCategory) this.items.get(position);
                liveHolder.titleView.setText(liveCategory.category_name);
                Iterator it3 = this.selectedNames.iterator();
                while (it3.hasNext()) {
                    if (liveCategory.category_name.equalsIgnoreCase((String) it3.next())) {
                        liveHolder.checkBox.setChecked(true);
                    }
                }
                ListItemClickListener liveClickListener = new ListItemClickListener(this, liveHolder, position, 1);
                liveHolder.container.setOnClickListener(liveClickListener);
                return;
            default:
                gridHolder = (FilmCategoryGridHolder) viewHolder;
                FocusChangeListener gridFocusListener = new FocusChangeListener(this, gridHolder, position, 2);
                viewHolder.itemView.setOnFocusChangeListener(gridFocusListener);
                MDFilmCategory gridCategory = (MDFilmCategory) this.items.get(position);
                gridHolder.titleView.setText(gridCategory.category_name);
                Iterator it4 = this.selectedNames.iterator();
                while (it4.hasNext()) {
                    if (gridCategory.category_name.equalsIgnoreCase((String) it4.next())) {
                        gridHolder.checkBox.setChecked(true);
                    }
                }
                ListItemClickListener gridClickListener = new ListItemClickListener(this, gridHolder, position, 2);
                gridHolder.container.setOnClickListener(gridClickListener);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        FilmCategoryHolder filmHolder;
        LiveCategoryHolder liveHolder;
        switch (this.type) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                filmHolder = new FilmCategoryHolder(view);
                filmHolder.container = (LinearLayout) view.findViewById(R.id.laySubContainer);
                filmHolder.titleView = (TextView) view.findViewById(R.id.txtTitle);
                filmHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                return filmHolder;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                liveHolder = new LiveCategoryHolder(view);
                liveHolder.container = (LinearLayout) view.findViewById(R.id.laySubContainer);
                liveHolder.titleView = (TextView) view.findViewById(R.id.txtTitle);
                liveHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                return liveHolder;
            default:
                View gridView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                // Only the grid form makes its root view focusable, including in touch mode, so
                // the root itself can take focus and fire the FocusChangeListener set in
                // onBindViewHolder.
                gridView.setFocusable(true);
                gridView.setFocusableInTouchMode(true);
                FilmCategoryGridHolder gridHolder = new FilmCategoryGridHolder(gridView);
                gridHolder.container = (LinearLayout) gridView.findViewById(R.id.laySubContainer);
                gridHolder.titleView = (TextView) gridView.findViewById(R.id.txtTitle);
                gridHolder.checkBox = (CheckBox) gridView.findViewById(R.id.checkbox);
                return gridHolder;
        }
    }

    @Override
    public int getItemCount() {
        // All three forms count the same items list; a null list here throws a
        // NullPointerException.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                ArrayList liveList;
                liveList = this.items;
                return liveList.size();
            default:
                ArrayList filmList;
                filmList = this.items;
                return filmList.size();
        }
    }
}

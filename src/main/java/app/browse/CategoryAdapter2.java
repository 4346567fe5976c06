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

/**
 * Adapter used for three row kinds, picked once by type: 0 is film list, 1 is live, anything else
 * is film grid. items must hold the matching model class for that type.
 */
public final class CategoryAdapter2 extends RecyclerView.Adapter {
    public ArrayList selectedNames;
    public ArrayList items;
    public int selectedIndex;
    public RecyclerView.ViewHolder holder;
    public Object host;
    public final int type;
    public int focusedPosition;
    public CategoryAdapter2(int type) {
        this.type = type;
    }

    @Override
    public long getItemId(int i) {
        switch (this.type) {
            case 0:
                return (long) i;
            case 1:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public int getItemViewType(int i) {
        int i2 = this.type;
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder w_2, int i) {
        FilmCategoryHolder filmCategoryHolder;
        FilmCategoryGridHolder h2;
        LiveCategoryHolder h;
        // Rows whose names are in selectedNames are checked, compared without regard to case.
        // Nothing here unchecks a row, so a reused holder could keep an old tick. Because each row
        // has its own view type, holders are never reused across positions.
        switch (this.type) {
            case 0:
                filmCategoryHolder = (FilmCategoryHolder) w_2;
                FocusChangeListener focusChangeListener = new FocusChangeListener(this, filmCategoryHolder, i, 0);
                w_2.itemView.setOnFocusChangeListener(focusChangeListener);
                MDFilmCategory mDFilmCategory = (MDFilmCategory) this.items.get(i);
                filmCategoryHolder.titleView.setText(mDFilmCategory.category_name);
                Iterator it2 = this.selectedNames.iterator();
                while (it2.hasNext()) {
                    if (mDFilmCategory.category_name.equalsIgnoreCase((String) it2.next())) {
                        filmCategoryHolder.checkBox.setChecked(true);
                    }
                }
                // Clicks go to the container with this holder and position, so the checkbox and
                // the host stay in step.
                ListItemClickListener listItemClickListener = new ListItemClickListener(this, filmCategoryHolder, i, 0);
                filmCategoryHolder.container.setOnClickListener(listItemClickListener);
                return;
            case 1:
                h = (LiveCategoryHolder) w_2;
                FocusChangeListener liveFocusListener = new FocusChangeListener(this, h, i, 1);
                w_2.itemView.setOnFocusChangeListener(liveFocusListener);
                MDLiveCategory mDLiveCategory = (MDLiveCategory) this.items.get(i);
                h.titleView.setText(mDLiveCategory.category_name);
                Iterator it3 = this.selectedNames.iterator();
                while (it3.hasNext()) {
                    if (mDLiveCategory.category_name.equalsIgnoreCase((String) it3.next())) {
                        h.checkBox.setChecked(true);
                    }
                }
                ListItemClickListener liveClickListener = new ListItemClickListener(this, h, i, 1);
                h.container.setOnClickListener(liveClickListener);
                return;
            default:
                h2 = (FilmCategoryGridHolder) w_2;
                FocusChangeListener gridFocusListener = new FocusChangeListener(this, h2, i, 2);
                w_2.itemView.setOnFocusChangeListener(gridFocusListener);
                MDFilmCategory gridCategory = (MDFilmCategory) this.items.get(i);
                h2.titleView.setText(gridCategory.category_name);
                Iterator it4 = this.selectedNames.iterator();
                while (it4.hasNext()) {
                    if (gridCategory.category_name.equalsIgnoreCase((String) it4.next())) {
                        h2.checkBox.setChecked(true);
                    }
                }
                ListItemClickListener gridClickListener = new ListItemClickListener(this, h2, i, 2);
                h2.container.setOnClickListener(gridClickListener);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        FilmCategoryHolder h;
        LiveCategoryHolder liveHolder;
        // All three types inflate the same layout. Only the grid variant is made focusable,
        // including in touch mode.
        switch (this.type) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                h = new FilmCategoryHolder(view);
                h.container = (LinearLayout) view.findViewById(R.id.laySubContainer);
                h.titleView = (TextView) view.findViewById(R.id.txtTitle);
                h.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                return h;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                liveHolder = new LiveCategoryHolder(view);
                liveHolder.container = (LinearLayout) view.findViewById(R.id.laySubContainer);
                liveHolder.titleView = (TextView) view.findViewById(R.id.txtTitle);
                liveHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                return liveHolder;
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item2, viewGroup, false);
                inflate.setFocusable(true);
                inflate.setFocusableInTouchMode(true);
                FilmCategoryGridHolder gridHolder = new FilmCategoryGridHolder(inflate);
                gridHolder.container = (LinearLayout) inflate.findViewById(R.id.laySubContainer);
                gridHolder.titleView = (TextView) inflate.findViewById(R.id.txtTitle);
                gridHolder.checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
                return gridHolder;
        }
    }

    @Override
    public int getItemCount() {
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

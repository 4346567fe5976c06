/*
 * Lists ThemeResponse.Theme names in item_theme rows and marks the row at selectedPosition as
 * selected, showing its marker and pulling focus to it. Each bind attaches a ThemeClickListener
 * and a FocusChangeListener that receive this adapter and the row position.
 */
package app.browse;

import com.cz.RDTV.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.RDTV.Model.ThemeResponse;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public int focusedPosition;
    public int previousPosition;
    public ThemeViewHolder previousHolder;
    /**
     * Must be set before use, since getItemCount reads its size; elements are cast to
     * ThemeResponse.Theme.
     */
    public List themes;
    public int selectedPosition;
    public ThemeClickCallback callback;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        ThemeResponse.Theme theme = (ThemeResponse.Theme) themes.get(position);
        holder.nameView.setText(theme.getName());

        // Highlight selected item

        if (selectedPosition == position) {
            holder.itemLayout.setSelected(true);
            holder.itemLayout.setFocusable(true);
            // Requesting focus during bind moves focus to the selected row whenever it is bound,
            // such as when it scrolls into view.
            holder.itemLayout.requestFocus();
            holder.selectedMarker.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows keep any focusability set earlier; only the selection state and the
            // marker are reset.
            holder.itemLayout.setSelected(false);
            holder.selectedMarker.setVisibility(View.GONE);
        }


        holder.itemLayout.setOnClickListener(new ThemeClickListener(this, position));


        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, holder, position, 5));
    }
}

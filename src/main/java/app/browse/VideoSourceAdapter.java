/*
 * Shows a list of source names, one radio button per row, with the row at selectedPosition checked
 * and given focus when bound. A tap anywhere on a row is forwarded to its radio button. A radio
 * button turning checked triggers CheckChangeListener, which posts work to the activity's UI
 * thread.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.TrackItemClickCallback;

public final class VideoSourceAdapter extends RecyclerView.Adapter {
    public final VideoPlayActivity activity;
    public RadioHolder previousHolder = null;
    public int previousPosition = 0;
    public final TrackItemClickCallback listener;
    public int focusedPosition = 0;
    public int selectedPosition;
    public final List items;

    public VideoSourceAdapter(VideoPlayActivity videoPlayActivity, ArrayList arrayList, int selectedPosition, TrackItemClickCallback listener) {
        this.activity = videoPlayActivity;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.items = arrayList;
        // Stable ids must be switched on before the adapter is attached to a RecyclerView, hence
        // in the constructor.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the name, so two rows with equal names share an id.
        return ("" + (String) items.get(position)).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RadioHolder radioHolder = (RadioHolder) viewHolder;
        FocusChangeListener focusChangeListener = new FocusChangeListener(this, radioHolder, position, 4);
        radioHolder.rowView.setOnFocusChangeListener(focusChangeListener);
        String name = (String) items.get(position);
        radioHolder.labelView.setText("" + name);
        // The old listener is removed before setChecked so that checking a row during binding does
        // not fire CheckChangeListener; a fresh one is attached only afterwards.
        radioHolder.radioButton.setOnCheckedChangeListener(null);
        if (selectedPosition == position) {
            radioHolder.radioButton.setChecked(true);
            // Focus follows the selected row each time it is bound.
            radioHolder.rowView.requestFocus();
        } else {
            radioHolder.radioButton.setChecked(false);
        }
        radioHolder.rowView.setOnClickListener(new ClickForwarder(radioHolder, 0));
        radioHolder.radioButton.setOnCheckedChangeListener(new CheckChangeListener(this, position));
    }

    @Override
    public int getItemCount() {
        List list;
        list = this.items;
        // A null or empty list counts as zero rows.
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_quality, viewGroup, false);
        RadioHolder radioHolder = new RadioHolder(view);
        radioHolder.radioButton = (RadioButton) view.findViewById(R.id.radioButton);
        radioHolder.rowView = view.findViewById(R.id.layQuality);
        radioHolder.labelView = (TextView) view.findViewById(R.id.txtQuality);
        radioHolder.rowView.setFocusable(true);
        return radioHolder;
    }
}

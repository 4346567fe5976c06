/*
 * Shows a list of MDEpisode items as rows inflated from item_episode, each with its cleaned title
 * and a NavigationClickListener that carries the bound episode. The listener reads this adapter's
 * context to start the player, so that context must be able to start activities.
 */
package app.browse;

import com.cz.RDTV.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cz.RDTV.Model.MDEpisode;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists episodes. Each title goes through UiUtils.cleanText(), and clicking a row starts playback via
 * actionType 0.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list whose elements must be MDEpisode; onBindViewHolder casts each one and would throw
     * on any other type.
     */
    public final ArrayList episodes;
    public final com.cz.RDTV.UiUtils textCleaner = new com.cz.RDTV.UiUtils(4);
    public EpisodeAdapter(Context context, ArrayList episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public int getItemViewType(int index) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeViewHolder holder = new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
        holder.titleView = holder.itemView.findViewById(R.id.tv_item_title);
        holder.containerLayout = holder.itemView.findViewById(R.id.ll_episode);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MDEpisode episode = (MDEpisode) episodes.get(position);
        EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
        episodeHolder.titleView.setText(textCleaner.cleanText(episode.title));
        // A fresh listener on every bind, so a click always plays the episode currently bound to
        // this row.
        NavigationClickListener listener = new NavigationClickListener(0,this, episode);
        ((EpisodeViewHolder) holder).containerLayout.setOnClickListener(listener);
    }

    public long getItemId(int index) {
        return index;
    }

}

/*
 * Feeds a grid in one of two fixed modes: mode 0 shows MDMovies rows with PosterViewHolder, and
 * any other mode shows MDSeries rows with IconTitleHolder, both inflated from item_movie.
 * onCreateViewHolder and onBindViewHolder switch on the same final mode, so the holder class
 * always matches the cast made at bind time. Each row loads its image with Glide, falling back to
 * thumbnailUrl. Each row also gets a NavigationClickListener (type 1 for movies, 2 for series)
 * that reads context and isGeneralPlaylist from this adapter when clicked.
 */
package app.browse;

import com.cz.RDTV.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class MovieGridAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Displayed list. It must be set before the adapter is used, because getItemCount calls
     * items.size(), and its elements must match the mode (MDMovies for 0, MDSeries otherwise).
     */
    public ArrayList items;
    public ArrayList allItems;
    /**
     * Fallback image URL, used when a row has no image of its own or that image fails to load;
     * when it is empty or null, a null model is loaded instead.
     */
    public String thumbnailUrl;
    public Filter filter;
    public final int mode;
    /**
     * Sent as the playerListType extra by NavigationClickListener when a row is clicked.
     */
    public boolean isGeneralPlaylist;

    public MovieGridAdapter(int mode) {
        this.mode=mode;
    }

    public long getItemId(final int position) {
        int mode = this.mode;
        switch (mode) {
            default: {
                return position;
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        final int mode = this.mode;
        switch (mode) {
            default:
            case 0 :{
                // Position as view type means a holder is reused only for the same position.
                return position;
            }
        }
    }

    public int getItemCount() {
        switch (this.mode) {
            default: {
                return this.items.size();
            }
            case 0: {
                return this.items.size();
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (this.mode) {
            default: {
                final IconTitleHolder holder = new IconTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false));
                holder.titleView = holder.itemView.findViewById(R.id.tv_item_title);
                holder.iconView = holder.itemView.findViewById(R.id.iv_poster);
                return holder;
            }
            case 0: {
                final PosterViewHolder posterHolder = new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false));
                // Only the movie layout keeps its ll_movie container for clicks; series rows use
                // the whole itemView instead.
                posterHolder.containerLayout = posterHolder.itemView.findViewById(R.id.ll_movie);
                posterHolder.titleView = posterHolder.itemView.findViewById(R.id.tv_item_title);
                posterHolder.posterView = posterHolder.itemView.findViewById(R.id.iv_poster);
                return posterHolder;
            }
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final PosterViewHolder poster = (PosterViewHolder) holder;
                final MDMovies movie = (MDMovies) items.get(position);

                // A null name throws inside the try and only logs the exception message, leaving
                // the title unset.
                try {
                    poster.titleView.setText(movie.name.trim().toString());
                    Log.d("TAG1", "onBindViewHolder: " + movie.name.trim().toString());
                } catch (Exception e) {
                    Log.d("TAG1", "onBindViewHolder: " + e.getMessage());
                }

                boolean isStreamIconEmpty = TextUtils.isEmpty(movie.stream_icon);
                String thumbnail = thumbnailUrl;

                // With no stream_icon, thumbnailUrl is shown with placeholder and error drawables;
                // e.g. a stream_icon of "" and a non-empty thumbnailUrl load just the thumbnail.
                if (isStreamIconEmpty) {
                    RequestBuilder builder;
                    if (!TextUtils.isEmpty(thumbnail)) {
                        builder = (RequestBuilder) ((RequestBuilder) Glide.with(poster.posterView.getContext())
                            .load(thumbnail)
                            .placeholder(R.drawable.img_placeholder))
                            .error(R.drawable.img_poster_error);
                    } else {
                        // With neither image available, Glide gets a null model for the poster
                        // view.
                        builder = Glide.with(poster.posterView.getContext()).load((Object) null);
                    }
                    builder.into(poster.posterView);
                } else {
                    // thumbnailRequest is the last fallback and carries the error drawable when
                    // thumbnailUrl is present; it uses the adapter context rather than the view's.
                    RequestBuilder thumbnailRequest;
                    if (!TextUtils.isEmpty(thumbnail)) {
                        thumbnailRequest = (RequestBuilder) Glide.with(context)
                            .load(thumbnail)
                            .error(R.drawable.img_poster_error);
                    } else {
                        thumbnailRequest = Glide.with(context).load((Object) null);
                    }

                    RequestBuilder primaryRequest = (RequestBuilder) Glide.with(poster.posterView.getContext())
                        .load(movie.stream_icon)
                        .placeholder(R.drawable.img_placeholder);

                    RequestBuilder secondaryRequest = Glide.with(poster.posterView.getContext())
                        .load(thumbnail);

                    // Stream icon first, then the thumbnail, then the thumbnail request above
                    secondaryRequest.error(thumbnailRequest);
                    primaryRequest.error(secondaryRequest);
                    primaryRequest.into(poster.posterView);
                }

                // Movie rows register type 1 on the container layout, which opens movie details
                // for this movie.
                poster.containerLayout.setOnClickListener(new NavigationClickListener(1, this, movie));

                break;
            }

            default: {
                IconTitleHolder seriesHolder = (IconTitleHolder) holder;
                MDSeries series = (MDSeries) this.items.get(position);
                // series.name must be non-null: unlike the movie branch, its toString() calls here
                // are not inside a try.
                Log.d("TAG1", "onBindViewHolder: " + series.name.toString());


                seriesHolder.titleView.setText("" + series.name.toString());

                String cover = series.cover;
                String thumbnail = this.thumbnailUrl;
                ImageView iconView = seriesHolder.iconView;
                // A non-empty cover is tried first with a placeholder and falls back to
                // thumbnailRequest on error. A null or empty cover goes straight to the thumbnail,
                // or to a null model when there is no thumbnail.
                if (cover != null && !cover.equalsIgnoreCase("")) {
                    RequestBuilder thumbnailRequest = !TextUtils.isEmpty(thumbnail)
                        ? (RequestBuilder) Glide.with(this.context).load(thumbnail).error(R.drawable.img_poster_error)
                        : Glide.with(this.context).load((Object) null);
                    RequestBuilder coverRequest = (RequestBuilder) Glide.with(iconView.getContext())
                        .load(series.cover)
                        .placeholder(R.drawable.img_placeholder);
                    coverRequest.error(thumbnailRequest);
                    coverRequest.into(iconView);
                }
                else {
                    (!TextUtils.isEmpty(thumbnail)
                        ? (RequestBuilder) ((RequestBuilder) Glide.with(iconView.getContext()).load(thumbnail).placeholder(R.drawable.img_placeholder)).error(R.drawable.img_poster_error)
                        : Glide.with(iconView.getContext()).load((Object) null)).into(iconView);
                }

                // Series clicks use type 2 on the whole item view, which opens series details.
                seriesHolder.itemView.setOnClickListener(new NavigationClickListener(2,this, series));
                break;
            }
        }
    }

}

/*
 * Lists MDLIveTv channels by name with a Glide-loaded icon, reading rows from items. A tap on a
 * row's container goes to an ItemClickListener with mode 1. A D-pad right press on any row moves
 * focus to the category list of the LiveTvListActivity held by parentHost. context, baseUrl and
 * items must be set before binding, and parentHost.activity must be a LiveTvListActivity.
 */
package app.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cz.RDTV.Activity.LiveTvListActivity;
import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ThemesCallback;

import java.util.ArrayList;

public final class LiveTvAdapter extends RecyclerView.Adapter implements View.OnKeyListener {
    public ArrayList items;
    public ArrayList allItems;
    public ThemesCallback parentHost;
    public callbacks.IndexedCallback filter;
    public String baseUrl;
    public Context context;

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at the position it was
        // made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveTvHolder liveTvHolder = (LiveTvHolder) viewHolder;
        MDLIveTv channel = (MDLIveTv) this.items.get(position);
        liveTvHolder.nameView.setText(channel.name);
        // Without a channel icon, only the baseUrl image is loaded, with the app icon as both
        // placeholder and error image.
        if (TextUtils.isEmpty(channel.stream_icon)) {
            Glide.with(liveTvHolder.iconView.getContext()).load(this.baseUrl).placeholder(R.drawable.icon).error(R.drawable.icon).into(liveTvHolder.iconView);
        } else {
            // With a channel icon the chain is: show the baseUrl image, cached on disk, as a
            // thumbnail while stream_icon loads; if stream_icon fails, load baseUrl instead; if
            // that fails too, show the app icon.
            RequestBuilder<Drawable> baseRequest = Glide.with(this.context).load(this.baseUrl);
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
            RequestBuilder<Drawable> thumbnail = baseRequest.diskCacheStrategy(cacheStrategy);
            RequestBuilder<Drawable> iconRequest = Glide.with(liveTvHolder.iconView.getContext()).load(channel.stream_icon);
            iconRequest = iconRequest.thumbnail(thumbnail);
            RequestBuilder<Drawable> fallback = Glide.with(liveTvHolder.iconView.getContext()).load(this.baseUrl);
            fallback = fallback.thumbnail(thumbnail);
            iconRequest = iconRequest.error(fallback.diskCacheStrategy(cacheStrategy).error(R.drawable.icon));
            iconRequest.into(liveTvHolder.iconView);
        }
        ItemClickListener itemClickListener = new ItemClickListener(this, position, 1);
        liveTvHolder.container.setOnClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_tv_item, viewGroup, false);
        LiveTvHolder liveTvHolder = new LiveTvHolder(view);
        liveTvHolder.nameView = (TextView) view.findViewById(R.id.txtTitle);
        liveTvHolder.iconView = (ImageView) view.findViewById(R.id.itemImage);
        liveTvHolder.container = (LinearLayout) view.findViewById(R.id.laySubContainer);
        // The icon view is made visible at creation, so every row has an image slot.
        liveTvHolder.iconView.setVisibility(View.VISIBLE);
        // The adapter is the key listener for every row, so it is attached once per holder here
        // rather than on each bind.
        liveTvHolder.container.setOnKeyListener(this);
        return liveTvHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Handling only key down stops the key up event from moving focus a
        // second time.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ((LiveTvListActivity) this.parentHost.activity).binding.categoryList.requestFocus();
            // Returning true consumes the press so the default focus search does not also move
            // focus.
            return true;
        }
        return false;
    }
}

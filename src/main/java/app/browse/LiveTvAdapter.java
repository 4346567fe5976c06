package app.browse;

import android.content.Context;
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

import i0.W_2;

import V2.V0_2;

import java.util.ArrayList;

/**
 * Adapter for live channels. It also handles keys, so that pressing right jumps focus to the
 * category list.
 */
public final class LiveTvAdapter extends i0.z_2 implements View.OnKeyListener {
    public ArrayList items;
    public ArrayList allItems;
    public V0_2 parentHost;
    public P.e_2 callback;
    public String baseUrl;
    public Context context;

    @Override
    public long b(int i) {
        return (long) i;
    }

    @Override
    public int c(int i) {
        return i;
    }

    @Override
    public void e(W_2 w_2, int i) {
        LiveTvHolder liveTvHolder = (LiveTvHolder) w_2;
        MDLIveTv mDLIveTv = (MDLIveTv) this.items.get(i);
        liveTvHolder.nameView.setText(mDLIveTv.name);
        // With no stream icon, the base URL image is loaded, with the app icon shown while loading
        // and on error.
        if (TextUtils.isEmpty(mDLIveTv.stream_icon)) {
            ((w0.g) ((w0.g) w0.b_2.f(liveTvHolder.iconView.getContext()).f(this.baseUrl).i(R.drawable.icon)).e(R.drawable.icon)).v(liveTvHolder.iconView);
        } else {
            // The base URL request acts as a thumbnail while the stream icon loads. If the icon
            // fails, the base URL image is tried instead, and the app icon is shown if that fails
            // too.
            S0.a_2 baseRequest = w0.b_2.f(this.context).f(this.baseUrl);
            C0.o_2 cacheStrategy = C0.o_2.b;
            w0.g thumbnail = (w0.g) baseRequest.d(cacheStrategy);
            w0.g iconRequest = w0.b_2.f(liveTvHolder.iconView.getContext()).f(mDLIveTv.stream_icon);
            iconRequest.V = thumbnail;
            w0.g fallback = w0.b_2.f(liveTvHolder.iconView.getContext()).f(this.baseUrl);
            fallback.V = thumbnail;
            iconRequest.W = (w0.g) ((w0.g) fallback.d(cacheStrategy)).e(R.drawable.icon);
            iconRequest.v(liveTvHolder.iconView);
        }
        ItemClickListener itemClickListener = new ItemClickListener(this, i, 1);
        liveTvHolder.container.setOnClickListener(itemClickListener);
    }

    @Override
    public W_2 f(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_tv_item, viewGroup, false);
        LiveTvHolder liveTvHolder = new LiveTvHolder(inflate);
        liveTvHolder.nameView = (TextView) inflate.findViewById(R.id.txtTitle);
        liveTvHolder.iconView = (ImageView) inflate.findViewById(R.id.itemImage);
        liveTvHolder.container = (LinearLayout) inflate.findViewById(R.id.laySubContainer);
        liveTvHolder.iconView.setVisibility(View.VISIBLE);
        // Every row container forwards its keys to this adapter.
        liveTvHolder.container.setOnKeyListener(this);
        return liveTvHolder;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Action 0 is key down. Handling only key down stops the key up event from moving focus a
        // second time.
        if (i == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == 0) {
            ((LiveTvListActivity) this.parentHost.q).binding.recyclerViewCategoryMovies.requestFocus();
            return true;
        }
        return false;
    }
}

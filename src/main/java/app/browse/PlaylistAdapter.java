package app.browse;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.cz.RDTV.Activity.PlaylistDownloader;
import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;


import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Adapter for the user's playlists. A click on a row stores the choice and either downloads the
 * playlist or applies its server URL.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;
    public PlaylistDownloader activity;
    public int selectedPosition;
    public int lastPosition;
    public String iconUrl;
    public PlaylistHolder holder;
    public boolean detached;
    public int focusedPosition;
    public Filter callback;
    public ArrayList playlists;

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder w_2, int i) {
        PlaylistHolder h = (PlaylistHolder) w_2;
        FocusChangeListener h2 = new FocusChangeListener(this, h, i, 3);
        h.container.setOnFocusChangeListener(h2);
        MDUserData mDUserData = (MDUserData) this.items.get(i);
        h.titleView.setText(mDUserData.playlistName);
        RequestBuilder v = (RequestBuilder) Glide.with(h.iconView.getContext()).load(this.iconUrl).placeholder(R.drawable.catogory_icon);
        ((RequestBuilder) v.error(R.drawable.catogory_icon)).into(h.iconView);
        ListItemClickListener h3 = new ListItemClickListener(this, mDUserData, i, 3);
        h.container.setOnClickListener(h3);
        // The marker is only ever set visible here, never hidden.
        if (this.selectedPosition == i) {
            h.selectedMarker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        PlaylistHolder h = new PlaylistHolder(inflate);
        h.container = (LinearLayout) inflate.findViewById(R.id.layServer);
        h.focusOverlay = inflate.findViewById(R.id.atmosphericView);
        h.titleView = (TextView) inflate.findViewById(R.id.txtServerName);
        h.iconView = (ImageView) inflate.findViewById(R.id.imgserver);
        h.selectedMarker = inflate.findViewById(R.id.itemLayout);
        h.container.setFocusable(true);
        return h;
    }


    /**
     * Saves the server URL, user name and password taken from a playlist address, then finishes
     * the activity with RESULT_OK.
     */
    public void applyServerUrl(String rawUrl) {
        // This check only logs a bad URL; parsing continues either way.
        try {
            new URL(rawUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse("" + rawUrl);

        uri.getAuthority();
        uri.getPath();
        uri.getScheme();
        uri.getQueryParameterNames();
        // Missing query parameters come back as null and are stored as the text "null".
        String cachedUserName = uri.getQueryParameter("username");
        String cachedPassword = uri.getQueryParameter("password");
        // Cut off the query or fragment part of the playlist address
        if (rawUrl != null) {
                int idx;
                int questionIdx = rawUrl != null ? rawUrl.indexOf("?") : -1;
                if (questionIdx > 0) {
                    idx = questionIdx;
                } else {
                    idx = rawUrl.indexOf("#");
                }
                if (idx >= 0) {
                    rawUrl = rawUrl.substring(0, idx);
                }
            }
        // Removing "get.php" leaves the server root, so "player_api.php" can be added to it. A
        // null rawUrl throws here.
        rawUrl = rawUrl.replace("get.php", "");
        String logUrl = rawUrl;
        if (rawUrl != null) {
            int idx = rawUrl != null ? rawUrl.indexOf("?") : -1;
            idx = idx > 0 ? idx : rawUrl.indexOf("#");
            if (idx >= 0) {
                logUrl = rawUrl.substring(0, idx);
            }
        }
        Log.e("data", (new StringBuilder("")).append(logUrl).toString());
        // The address is rebuilt in this form: base + "player_api.php?username=U&password=P".
        String full = rawUrl + "player_api.php?username=" + cachedUserName + "&password=" + cachedPassword;
        Context ctx = this.context;
        SettingsHelper.putStringPref(ctx, "url", full);
        SettingsHelper.putStringPref(ctx, "base", "" + rawUrl);
        SettingsHelper.putStringPref(ctx, "username", "" + cachedUserName);
        SettingsHelper.putStringPref(ctx, "password", "" + cachedPassword);
        AppConstants.reset();
        Activity parent = (Activity) ctx;
        parent.setResult(Activity.RESULT_OK);
        parent.finish();
    }
}

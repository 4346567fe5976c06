/*
 * Lists saved playlists (MDUserData) with a name, a shared icon from iconUrl and a marker on the
 * row at selectedPosition. Tapping a row runs ListItemClickListener in its playlist mode, which
 * either downloads a general playlist or calls applyServerUrl. applyServerUrl turns a playlist
 * address into a server base plus credentials, stores them in preferences and ends the hosting
 * activity with RESULT_OK, so context must be that Activity.
 */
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

public final class PlaylistAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;
    public PlaylistDownloader downloader;
    public int selectedPosition;
    public int previousPosition;
    public String iconUrl;
    public PlaylistHolder previousHolder;
    public boolean detached;
    public int focusedPosition;
    public Filter filter;
    public ArrayList allItems;

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaylistHolder playlistHolder = (PlaylistHolder) viewHolder;
        FocusChangeListener focusListener = new FocusChangeListener(this, playlistHolder, position, 3);
        playlistHolder.container.setOnFocusChangeListener(focusListener);
        MDUserData playlist = (MDUserData) this.items.get(position);
        playlistHolder.titleView.setText(playlist.playlistName);
        // Every row loads the same iconUrl, with the category icon as placeholder and error image.
        RequestBuilder iconRequest = (RequestBuilder) Glide.with(playlistHolder.iconView.getContext()).load(this.iconUrl).placeholder(R.drawable.catogory_icon);
        ((RequestBuilder) iconRequest.error(R.drawable.catogory_icon)).into(playlistHolder.iconView);
        // The click listener gets the data object rather than the holder; mode 3 sends it to the
        // playlist branch of ListItemClickListener.
        ListItemClickListener clickListener = new ListItemClickListener(this, playlist, position, 3);
        playlistHolder.container.setOnClickListener(clickListener);
        if (this.selectedPosition == position) {
            playlistHolder.selectedMarker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        PlaylistHolder playlistHolder = new PlaylistHolder(view);
        playlistHolder.container = (LinearLayout) view.findViewById(R.id.layServer);
        playlistHolder.focusOverlay = view.findViewById(R.id.atmosphericView);
        playlistHolder.titleView = (TextView) view.findViewById(R.id.txtServerName);
        playlistHolder.iconView = (ImageView) view.findViewById(R.id.imgserver);
        playlistHolder.selectedMarker = view.findViewById(R.id.itemLayout);
        // The container is made focusable so it can take focus and fire the FocusChangeListener
        // set during binding.
        playlistHolder.container.setFocusable(true);
        return playlistHolder;
    }


    public void applyServerUrl(String rawUrl) {
        try {
            new URL(rawUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Credentials are read from the username and password query parameters before the query is
        // cut off below.
        Uri uri = Uri.parse("" + rawUrl);
        String cachedUserName = uri.getQueryParameter("username");
        String cachedPassword = uri.getQueryParameter("password");
        // Cut off the query or fragment part of the playlist address
        if (rawUrl != null) {
                int idx;
                int questionIdx = rawUrl != null ? rawUrl.indexOf("?") : -1;
                // A query mark at index 0 is not used as a cut point; the fragment mark is
                // searched for instead.
                if (questionIdx > 0) {
                    idx = questionIdx;
                } else {
                    idx = rawUrl.indexOf("#");
                }
                if (idx >= 0) {
                    rawUrl = rawUrl.substring(0, idx);
                }
            }
        // Worked example: <base>/get.php?username=a&password=b is cut to <base>/get.php, then
        // loses get.php to leave <base>/, and the full address becomes
        // <base>/player_api.php?username=a&password=b.
        rawUrl = rawUrl.replace("get.php", "");
        // The logged value is the address with any remaining query or fragment cut off.
        String logUrl = rawUrl;
        if (rawUrl != null) {
            int idx = rawUrl != null ? rawUrl.indexOf("?") : -1;
            idx = idx > 0 ? idx : rawUrl.indexOf("#");
            if (idx >= 0) {
                logUrl = rawUrl.substring(0, idx);
            }
        }
        Log.e("data", logUrl);
        String full = rawUrl + "player_api.php?username=" + cachedUserName + "&password=" + cachedPassword;
        Context ctx = this.context;
        // url gets the full API address, base the bare server address, and username and password
        // the values read from the query.
        SettingsHelper.putStringPref(ctx, "url", full);
        SettingsHelper.putStringPref(ctx, "base", "" + rawUrl);
        SettingsHelper.putStringPref(ctx, "username", "" + cachedUserName);
        SettingsHelper.putStringPref(ctx, "password", "" + cachedPassword);
        AppConstants.reset();
        Activity parent = (Activity) ctx;
        // RESULT_OK is set before finish so the activity that started this one receives it; a
        // context that is not an Activity throws a ClassCastException here.
        parent.setResult(Activity.RESULT_OK);
        parent.finish();
    }
}

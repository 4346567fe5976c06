/*
 * Handles a row tap for five adapter kinds: film categories, live channels, live categories,
 * playlists and series categories. The category kinds either take a group from the combined lists
 * in AppConstants, located by groupOf, or ask the host screen to load the category by id. They
 * then store the tapped row in the adapter's selectedPosition and rebind. The live-channel kind
 * builds a stream URL from stored preferences, restarts the player and queues a Volley request for
 * the channel, or enters fullscreen when the same channel is already playing. The playlist kind
 * writes the chosen playlist to preferences and then either starts a download or applies its
 * server URL.
 */
package app.browse;

import com.cz.RDTV.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import com.cz.RDTV.Activity.FilmsActivity;
import com.cz.RDTV.Activity.LiveTvCallbacks;
import com.cz.RDTV.Activity.LiveTvListActivity;
import com.cz.RDTV.Activity.SeriesActivity;
import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.android.exoplayer2.ui.PlayerView;

import com.android.volley.toolbox.Volley;

import callbacks.ThemesCallback;

import com.bumptech.glide.Glide;

import com.google.common.collect.ImmutableList;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import tasks.UiAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter and row type this listener serves.
    public final int kind;
    /**
     * Adapter whose items and selectedPosition the click reads and writes; each kind casts it to
     * its own adapter class, so owner must match kind.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Row position fixed when the listener was created; it indexes the adapter's items.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        int position = this.position;
        RecyclerView.Adapter ownerRef = owner;
        // Every kind ends in break, so no case falls into the next.
        switch (kind) {
            case 0:
                {
                    CategoryAdapter adapter = (CategoryAdapter) ownerRef;
                    ThemesCallback host = (ThemesCallback) adapter.host;
                    MDFilmCategory category = (MDFilmCategory) adapter.items.get(position);
                    // For kind 0 the adapter's host is a ThemesCallback whose activity must be a
                    // FilmsActivity.
                    FilmsActivity activity = (FilmsActivity) host.activity;
                    // General playlists take categories from AppConstants.combinedMovies by the
                    // clicked category. Other playlists load the category by its id.
                    if (activity.isGeneralPlaylist) {
                        // The size check uses the row position, while the group is read at
                        // groupOf's index; groupOf matches the very category object, so the rows
                        // must hold the same objects as the groups.
                        if (AppConstants.combinedMovies != null
                                && AppConstants.combinedMovies.size() != 0
                                && AppConstants.combinedMovies.size() > position) {
                            activity.isFiltered = true;
                            // Both paths mark the screen as filtered before its list is replaced.
                            activity.showMovies((ArrayList) ((CombineModel_Movies) AppConstants.combinedMovies.get(groupOf(AppConstants.combinedMovies, category))).getMoviesList(), true);
                        } else {
                            android.widget.Toast.makeText(activity, "No Data Found !", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        activity.isFiltered = true;
                        activity.loadMoviesByCategory(category.category_id, true);
                    }
                    // selectedPosition moves even when the toast reports no data;
                    // notifyDataSetChanged rebinds every row so CategoryAdapter marks the new one
                    // selected.
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                }
            case 1:
                {
                    LiveTvAdapter adapter = (LiveTvAdapter) ownerRef;
                    // Kind 1 comes from LiveTvAdapter, whose parentHost activity must be a
                    // LiveTvListActivity.
                    ThemesCallback host = adapter.parentHost;
                    MDLIveTv tv = (MDLIveTv) adapter.items.get(position);
                    String directSource = tv.direct_source;
                    // drm is never assigned, so the checkState below passes.
                    MediaItem.DrmConfiguration drm = null;
                    boolean isNullSource = directSource == null;
                    LiveTvListActivity liveActivity = (LiveTvListActivity) host.activity;
                    String streamUrl;
                    // A null or empty direct_source builds the URL from the base, username and
                    // password preferences; for base B, user U, password P and stream 7 this gives
                    // B/live//U/P/7.ts, with a double slash after live.
                    if (isNullSource || tv.direct_source.equalsIgnoreCase("")) {
                        streamUrl = new StringBuilder().append(SettingsHelper.getStringPref(liveActivity.activity, "base")).append("/live//").append(SettingsHelper.getStringPref(liveActivity.activity, "username")).append("/").append(SettingsHelper.getStringPref(liveActivity.activity, "password")).append("/").append(tv.stream_id).append(".ts").toString();
                    } else {
                        streamUrl = tv.direct_source;
                    }
                    // With usePlayerApi the URL is rebuilt from the url preference and the
                    // AppConstants username and password keys with a single slash, V/live/U/P/7.ts
                    // for url V, and this replaces even a direct_source.
                    if (liveActivity.usePlayerApi) {
                        streamUrl = new StringBuilder().append(SettingsHelper.getStringPref(liveActivity.activity, "url")).append("/live/").append(SettingsHelper.getStringPref(liveActivity.activity, AppConstants.usernameKey)).append("/").append(SettingsHelper.getStringPref(liveActivity.activity, AppConstants.passwordKey)).append("/").append(tv.stream_id).append(".ts").toString();
                    }
                    // Playback restarts when the index differs, the player is not playing,
                    // or the URL changed. Otherwise the tap counts as a repeat on the playing
                    // channel.
                    if (liveActivity.selectedIndex != position

                            || !((PlayerView) liveActivity.binding.playerView).getPlayer().isPlaying()
                            || !liveActivity.currentStreamUrl.equals(streamUrl)) {
                        // currentStreamUrl is stored before playback starts, so the next tap compares
                        // against this URL.
                        liveActivity.currentStreamUrl = streamUrl;
                        android.util.Log.d("TAG", "playLive: " + tv.stream_id);
                        // Playback is paused and stopped before the new item is set, so the old
                        // stream stops while the new one loads.
                        liveActivity.player.setPlayWhenReady(false);
                        ExoPlayer player = liveActivity.player;
                        player.stop();
                        ((PlayerView) liveActivity.binding.playerView).hideController();
                        ExoPlayer player1 = liveActivity.player;
                        String sourceUri = liveActivity.currentStreamUrl;
                        MediaItem.Builder itemBuilder;
                        // Default clipping, an empty subtitle list and empty request metadata give
                        // a plain item that plays the whole stream.
                        MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
                        List emptyList = Collections.emptyList();
                        ImmutableList<MediaItem.SubtitleConfiguration> subtitles = ImmutableList.of();
                        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                        android.net.Uri uri;
                        // A null URI gives a MediaItem with no local settings. The builders
                        // here are fresh, so no DRM settings are attached.
                        if (sourceUri == null) {
                            uri = null;
                        } else {
                            uri = android.net.Uri.parse(sourceUri);
                        }
                        // A licence URI requires a DRM scheme.
                        Preconditions.checkState(drm == null || drm.licenseUri == null || drm.scheme != null);
                        if (uri != null) {
                            itemBuilder = new MediaItem.Builder().setUri(uri).setMimeType(null).setDrmConfiguration(drm).setStreamKeys(emptyList).setCustomCacheKey(null).setSubtitleConfigurations(subtitles).setTag(null);
                        } else {
                            itemBuilder = null;
                        }
                        // C.TIME_UNSET and C.RATE_UNSET leave the live-offset and speed limits to the
                        // player's defaults.
                        MediaItem mediaItem = (itemBuilder != null ? itemBuilder : new MediaItem.Builder()).setClippingConfiguration(clipping.build()).setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, C.RATE_UNSET, C.RATE_UNSET)).setRequestMetadata(requestMetadata).build();
                        // setMediaItems replaces whatever the player held with this one item;
                        // playWhenReady is set before prepare, so playback starts once the stream
                        // is ready.
                        player1.setMediaItems(Collections.singletonList(mediaItem));
                        liveActivity.player.setPlayWhenReady(true);
                        liveActivity.player.prepare();
                        ((PlayerView) liveActivity.binding.playerView).setPlayer(liveActivity.player);
                        ((PlayerView) liveActivity.binding.playerView).hideController();
                        // Prefixing with an empty string turns numbers into text and turns a null
                        // field into the word null.
                        liveActivity.binding.channelName.setText("" + tv.name);
                        liveActivity.binding.overlayChannelName.setText("" + tv.name);
                        ((TextView) liveActivity.binding.epgChannelText).setText("" + tv.epg_channel_id);
                        ((TextView) liveActivity.binding.streamTypeText).setText("" + tv.stream_type);
                        // An empty icon skips Glide; otherwise Glide shows the placeholder while
                        // loading and also when the icon fails to load.
                        if (tv.stream_icon.isEmpty()) {
                            liveActivity.binding.channelIcon.setImageResource(R.drawable.img_placeholder);
                        } else {
                            Glide.with(liveActivity.activity).load("" + tv.stream_icon).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(liveActivity.binding.channelIcon);
                        }
                        // Storing the index here lets the next tap on this row reach the
                        // fullscreen branch while it plays.
                        liveActivity.selectedIndex = position;
                        // Favourites are reread for the current playlist id on every channel
                        // switch. The button is reset to off before the loop, so a channel that is
                        // not a favourite shows off.
                        liveActivity.favouriteChannels = liveActivity.roomDb.getDao().getFavourites(SettingsHelper.getPlayListId(liveActivity.activity));
                        liveActivity.binding.favouriteButton.setBackgroundResource(R.drawable.ic_fav_live_off);
                        liveActivity.binding.favouriteButton.setPressed(false);
                        liveActivity.binding.favouriteButton.setSelected(false);
                        // Highlight the favourite button when this channel is a favourite.
                        for (MDLIveTv tv1 : (ArrayList<MDLIveTv>) liveActivity.favouriteChannels) {
                            // Matches on stream_id; the first hit turns the button on and ends the
                            // loop.
                            if (tv.stream_id == tv1.stream_id) {
                                liveActivity.binding.favouriteButton.setBackgroundResource(R.drawable.ic_fav_live_on);
                                liveActivity.binding.favouriteButton.setPressed(true);
                                liveActivity.binding.favouriteButton.setSelected(true);
                                break;
                            }
                        }
                        ((TextView) liveActivity.binding.epgText).setText("");
                        // EPG text is cleared first. Outside combined mode a new request is sent,
                        // and its response and error go to LiveTvCallbacks kinds 2 and 3.
                        if (!liveActivity.isCombinedMode) {
                            String streamId = "" + tv.stream_id;
                            try {
                                String baseUrl = SettingsHelper.getStringPref(liveActivity.activity, "url");
                                String pathPrefix = AppConstants.shortEpgAction;
                                String pathSuffix = AppConstants.streamIdParam;
                                String fullUrl = baseUrl + pathPrefix + pathSuffix + streamId;
                                // With usePlayerApi the request goes to player_api.php with
                                // username and password as query parameters, followed by the same
                                // action, parameter and stream id; otherwise the URL is url, then
                                // action, then parameter, then stream id.
                                String requestUrl = liveActivity.usePlayerApi ? SettingsHelper.getStringPref(liveActivity.activity, "url") + "/player_api.php?username=" + SettingsHelper.getStringPref(liveActivity.activity, AppConstants.usernameKey) + "&password=" + SettingsHelper.getStringPref(liveActivity.activity, AppConstants.passwordKey) + pathPrefix + pathSuffix + streamId : fullUrl;
                                StringRequest request = new StringRequest(Request.Method.POST, requestUrl, new LiveTvCallbacks(liveActivity, 2), new LiveTvCallbacks(liveActivity, 3));
                                // A new request queue is made for each tap; the request gets a
                                // 5000 ms timeout with Volley's default retry count and backoff.
                                RequestQueue queue = Volley.newRequestQueue(liveActivity.activity);
                                request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                queue.add(request);
                            } catch (Exception e) {
                                android.util.Log.e("crash", "----" + e);
                            }
                        }
                        ((androidx.recyclerview.widget.RecyclerView) liveActivity.binding.channelRecycler).scrollToPosition(liveActivity.selectedIndex);
                        // findViewHolderForAdapterPosition returns null when the row just scrolled
                        // to is not laid out yet, and then focus stays where it is.
                        RecyclerView.ViewHolder viewHolder = ((androidx.recyclerview.widget.RecyclerView) liveActivity.binding.channelRecycler).findViewHolderForAdapterPosition(liveActivity.selectedIndex);
                        if (viewHolder != null) {
                            viewHolder.itemView.requestFocus();
                        }
                        break;
                    } else {
                        // Same channel is already playing: switch to fullscreen.
                        liveActivity.binding.detailsPanel.setVisibility(View.GONE);
                        ((FrameLayout) liveActivity.binding.listContainer).setVisibility(View.GONE);
                        liveActivity.binding.categoryPanel.setVisibility(View.GONE);
                        liveActivity.binding.fullscreenPanel.setVisibility(View.VISIBLE);
                        // UiAction kind 22 runs 5000 ms after entering fullscreen.
                        new android.os.Handler().postDelayed(new UiAction(host, 22), 5000L);
                        // isFullscreen records the mode; a category tap through kind 2 sets it
                        // back to false.
                        liveActivity.isFullscreen = true;
                        break;
                    }
                }
            case 2:
                {
                    // Kind 2 is a live category row. The callback's host must be a
                    // LiveTvListActivity.
                    CategoryAdapter adapter = (CategoryAdapter) ownerRef;
                    com.cz.RDTV.PrefsCallback host = (com.cz.RDTV.PrefsCallback) adapter.host;
                    MDLiveCategory category = (MDLiveCategory) adapter.items.get(position);
                    LiveTvListActivity liveActivity = (LiveTvListActivity) host.host;
                    // Combined mode reads AppConstants.combinedLive by category and uses the same
                    // range check as the film branch.
                    if (liveActivity.isCombinedMode) {
                        if (AppConstants.combinedLive != null
                                && AppConstants.combinedLive.size() != 0
                                && AppConstants.combinedLive.size() > position) {
                            ((FrameLayout) liveActivity.binding.listContainer).setVisibility(View.VISIBLE);
                            // searchPending is cleared whenever a channel list is shown or loaded.
                            liveActivity.searchPending = false;
                            liveActivity.showLiveList((ArrayList) ((CombineModel_Live) AppConstants.combinedLive.get(groupOf(AppConstants.combinedLive, category))).getMdlIveTv(), true);
                        } else {
                            android.widget.Toast.makeText(liveActivity.activity, "No Data Found !", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((FrameLayout) liveActivity.binding.listContainer).setVisibility(View.VISIBLE);
                        liveActivity.loadChannels(category.category_id, true);
                        liveActivity.searchPending = false;
                    }
                    // isFullscreen is cleared and the selection moves whether or not data was
                    // found.
                    liveActivity.isFullscreen = false;
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                }
            case 3:
                {
                    PlaylistAdapter adapter = (PlaylistAdapter) ownerRef;
                    MDUserData data = (MDUserData) adapter.items.get(position);
                    // Stores the playlist type, its 0-based position and its id; the toast counts
                    // from 1, so position 0 reads Playlist 1 selected.
                    SettingsHelper.putStringPref(adapter.context, "playerListType", data.getPlaylist_type());
                    android.widget.Toast.makeText(adapter.context, "Playlist " + (position + 1) + " selected", android.widget.Toast.LENGTH_SHORT).show();
                    SettingsHelper.putIntPref(position, adapter.context, "playListPosition");
                    android.content.Context context = adapter.context;
                    SettingsHelper.putIntPref(data.id, context, "playListId");
                    // No rebind here; FocusChangeListener kind 3 shows the selected marker when
                    // the row's focus changes.
                    adapter.selectedPosition = position;
                    // TextUtils.isEmpty keeps a null type away from equals. General playlists
                    // point both base and url at the playlist URL and pass startDownload a name
                    // lowercased with spaces turned into underscores, so My List gives my_list.
                    if (!TextUtils.isEmpty(data.getPlaylist_type()) && data.getPlaylist_type().equals("general")) {
                        SettingsHelper.putStringPref(adapter.context, "base", data.getPlaylistUrl());
                        SettingsHelper.putStringPref(adapter.context, "url", data.getPlaylistUrl());
                        adapter.downloader.startDownload(data.getPlaylistUrl(), data.playlistName.toLowerCase().replace(" ", "_"), data.id);
                    } else {
                        // Other playlist types hand their URL to the adapter's applyServerUrl.
                        adapter.applyServerUrl(data.playlistUrl);
                    }
                    break;
                }
            default:
                {
                    // Series rows come from CategoryAdapter with click kind 4; the PrefsCallback
                    // host must be a SeriesActivity.
                    CategoryAdapter adapter = (CategoryAdapter) ownerRef;
                    com.cz.RDTV.PrefsCallback host = (com.cz.RDTV.PrefsCallback) adapter.host;
                    MDFilmCategory category = (MDFilmCategory) adapter.items.get(position);
                    SeriesActivity activity = (SeriesActivity) host.host;
                    if (activity.isGeneralList) {
                        // Same range check and group lookup as kind 0, against
                        // AppConstants.combinedSeries.
                        if (AppConstants.combinedSeries != null
                                && AppConstants.combinedSeries.size() != 0
                                && AppConstants.combinedSeries.size() > position) {
                            activity.hasSeriesFilter = true;
                            activity.setupSeriesGrid((ArrayList) ((CombineModel_Series) AppConstants.combinedSeries.get(groupOf(AppConstants.combinedSeries, category))).getSeriesList(), true);
                        } else {
                            android.widget.Toast.makeText(activity, "No Data Found !", android.widget.Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        activity.hasSeriesFilter = true;
                        activity.fetchSeries(category.category_id, true);
                    }
                    // As in kind 0, the tapped row becomes selected even when no data was found.
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                }
        }
    }

    // The index of the combined group that the clicked category row stands for. Hidden groups have
    // no row, so the row position matches that index only while nothing is hidden.
    static int groupOf(java.util.List groups, Object category) {
        for (int i = 0; i < groups.size(); i++) {
            Object group = groups.get(i);
            // Movie and series groups expose an MDFilmCategory; any other group is cast to
            // CombineModel_Live.
            Object groupCategory = group instanceof CombineModel_Movies ? ((CombineModel_Movies) group).getMdFilmCategory()
                    : group instanceof CombineModel_Series ? ((CombineModel_Series) group).getMdFilmCategory()
                    : ((CombineModel_Live) group).getMdLiveCategory();
            // Reference equality: an equal but separate category object does not match.
            if (groupCategory == category) {
                return i;
            }
        }
        // Returned when no group holds this exact category object.
        return -1;
    }
}

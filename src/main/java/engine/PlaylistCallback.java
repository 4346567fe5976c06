/*
 * Serves several roles chosen by the constructor, each keeping its working object in target and a
 * flag in running: a comma-separated appender over a StringBuilder, a one-shot builder of a
 * SparseBooleanArray of keys, a text-direction check, a main-thread task dispatcher, and a
 * Retrofit callback that fills a ChangeServerActivity's playlist screen. Each method casts target
 * to the type it needs, so an instance works only with the methods that match how it was built. In
 * the Retrofit role, running selects which layout of the user response is read, and a successful
 * response rebuilds the activity's item list, installs a fresh PlaylistAdapter and then checks the
 * account status.
 */
package engine;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.PlaylistAdapter;

import com.cz.RDTV.API.DataResponse;
import com.cz.RDTV.API.JsonResponse;
import com.cz.RDTV.API.UserJsonResponse;
import com.cz.RDTV.Activity.AdminUserFilter;
import com.cz.RDTV.Activity.ChangeServerActivity;
import com.cz.RDTV.Activity.FocusGridLayoutManager;
import com.cz.RDTV.Activity.PlaylistDownloader;
import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.Model.response.AllowPlaylistDetail;
import com.cz.RDTV.Model.response.ReSellerPlaylistDetail;
import com.cz.RDTV.Model.response.UserAddedPlay;
import com.cz.RDTV.Utlis.SettingsHelper;

import java.util.ArrayList;
import java.util.List;

import callbacks.IndexedCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.util.Preconditions;

public final class PlaylistCallback implements Callback {
    /**
     * Role-specific object: a StringBuilder, a SparseBooleanArray, a TextDirectionHeuristicCompat,
     * a Handler on the main looper, a Uri or the ChangeServerActivity; the no-argument constructor
     * leaves it null.
     */
    public Object target;
    /**
     * Its meaning depends on the role: first-item flag when appending, sealed flag after build,
     * fallback result for a null heuristic, busy flag during dispatch, and response-layout switch
     * in onResponse.
     */
    public boolean running;

    // 7 collects flags into a SparseBooleanArray; any other value posts tasks to the main thread
    public PlaylistCallback(int i) {
        switch (i) {
            case 7:
                this.target = new SparseBooleanArray();
                return;
            default:
                // The Handler's callback runs the tasks that dispatch defers with message code 1.
                this.target = new Handler(Looper.getMainLooper(), new MessageTaskCallback());
        }
    }

    /**
     * Appends the integer to the StringBuilder target, with ", " in front except on the first call
     * after running was set true; for example, starting with running true and appending 3 then 5
     * gives "3, 5".
     */
    public void appendSeparated(Object appendTargetVar, int valueInts) {
        if (this.running) {
            this.running = false;
        } else {
            ((StringBuilder) this.target).append(", ");
        }
        ((StringBuilder) this.target).append(valueInts);
    }

    public void addKey(int previousSize) {
        // Adding after build throws IllegalStateException, so keys can only be gathered before the
        // array is handed out.
        Preconditions.checkState(!this.running);
        ((SparseBooleanArray) this.target).append(previousSize, true);
    }

    public SparseBooleanArray build() {
        Preconditions.checkState(!this.running);
        // Sealing here makes any later addKey or a second build fail, and the clone keeps the
        // returned array apart from the builder's own.
        this.running = true;
        return ((SparseBooleanArray) this.target).clone();
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Returns true when the heuristic judges the first lastSeparator characters right-to-left and
     * false otherwise; a null heuristic falls back to running.
     */
    public boolean checkInput(CharSequence codepoints, int lastSeparator) {
        // lastSeparator must lie between 0 and the text length inclusive; for example, length 4
        // with lastSeparator 5 is rejected.
        if (codepoints == null || lastSeparator < 0 || codepoints.length() - lastSeparator < 0) {
            throw new IllegalArgumentException();
        }

        TextDirectionHeuristicCompat editorInfo = (TextDirectionHeuristicCompat) this.target;
        if (editorInfo == null) {
            return isRunning();
        }
        // Maps RTL to 0 and LTR to 1, so the branches below give true for 0 and false for 1.
        int codepoint = editorInfo.isRtl(codepoints, 0, lastSeparator) ? 0 : 1;
        if (codepoint != 0) {
            return codepoint != 1 ? isRunning() : false;
        } else {
            return true;
        }
    }



    // Runs the task now, or defers it to the main thread when called while another task runs
    public synchronized void dispatch(MainThreadTask mainThreadTask) {
        // Code 1 is the only one MessageTaskCallback handles, so the queued task runs later on the
        // main looper instead of nesting inside the current one.
        if (this.running) {
            ((Handler) this.target).obtainMessage(1, mainThreadTask).sendToTarget();
        } else {
            // running stays true for the whole execute call, so dispatch calls made from inside
            // the task are queued rather than run nested.
            this.running = true;
            mainThreadTask.execute();
            this.running = false;
        }
    }
    /**
     * Leaves target null and running false.
     */
    public PlaylistCallback( ) {
    }
    public PlaylistCallback(TextDirectionHeuristicCompat notifyInputFilter, boolean z) {
        this.target = notifyInputFilter;
        this.running = z;
    }
    public PlaylistCallback(Uri uri, boolean z, boolean z2) {
        this.target = uri;
        this.running = z;
    }
    /**
     * Accepts any target, such as the StringBuilder that appendSeparated needs or the
     * ChangeServerActivity that the Retrofit methods cast to.
     */
    public PlaylistCallback(Object obj, boolean z) {
        this.target = obj;
        this.running = z;
    }


    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        // Cancels the call, shows a short toast on the activity and logs the throwable's message;
        // target must be the ChangeServerActivity.
        call.cancel();
        Toast.makeText(((ChangeServerActivity) this.target).self, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());

    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {

        UserJsonResponse userJsonResponse = (UserJsonResponse) response.body();
        ChangeServerActivity activity = (ChangeServerActivity) this.target;
        if (response.isSuccessful()) {
            // A fresh list for each response keeps repeated responses from piling up entries; the
            // list is shown and the session info panel hidden before it is filled.
            activity.itemList = new ArrayList<>();
            ((RecyclerView) activity.binding.serviceList).setVisibility(View.VISIBLE);
            ((LinearLayout) activity.binding.sessionInfo).setVisibility(View.GONE);
            // With running true, the allowed, user-added and reseller playlist groups are appended
            // in that order, but only when the response and its data list are non-null.
            if (this.running) {
                if (userJsonResponse != null) {
                    if (userJsonResponse.getData() != null) {
                        if (!(userJsonResponse.getAllowPlaylistDetails() == null || userJsonResponse.getAllowPlaylistDetails().size() == 0)) {
                            List<MDUserData> allowedPlaylists = new ArrayList<>();
                            for (AllowPlaylistDetail allowPlaylistDetail : userJsonResponse.getAllowPlaylistDetails()) {
                                // These entries carry no mac id or timestamps, so those three
                                // fields are blank strings.
                                allowedPlaylists.add(new MDUserData(allowPlaylistDetail.getId(), allowPlaylistDetail.getPlaylistName(), allowPlaylistDetail.getPlaylistUrl(), "", "", "", allowPlaylistDetail.getPlaylist_type()));
                            }
                            activity.itemList.addAll(allowedPlaylists);
                        }
                        if (!(userJsonResponse.getUserAddedPlaylist() == null || userJsonResponse.getUserAddedPlaylist().size() == 0)) {
                            ArrayList<MDUserData> userAddedPlaylists = new ArrayList<>();
                            for (UserAddedPlay userAddedPlay : userJsonResponse.getUserAddedPlaylist()) {
                                userAddedPlaylists.add(new MDUserData(userAddedPlay.getId(), userAddedPlay.getPlaylistName(), userAddedPlay.getPlaylistUrl(), "", "", "", userAddedPlay.getPlaylist_type()));
                            }
                            activity.itemList.addAll(userAddedPlaylists);
                        }
                        if (!(userJsonResponse.getResaller_added_playlist() == null || userJsonResponse.getResaller_added_playlist().size() == 0)) {
                            ArrayList<MDUserData> resellerPlaylists = new ArrayList<>();
                            for (ReSellerPlaylistDetail reSellerPlaylistDetail : userJsonResponse.getResaller_added_playlist()) {
                                resellerPlaylists.add(new MDUserData(reSellerPlaylistDetail.getId(), reSellerPlaylistDetail.getPlaylistName(), reSellerPlaylistDetail.getPlaylistUrl(), "", "", "", reSellerPlaylistDetail.getPlaylist_type()));
                            }
                            activity.itemList.addAll(resellerPlaylists);
                        }
                    }
                }
            } else {
                if (!(userJsonResponse.getAdminAllowUrl() == null || userJsonResponse.getAdminAllowUrl().size() == 0)) {
                    activity.itemList.addAll(userJsonResponse.getAdminAllowUrl());
                }
                // Unless the account's is_allowed is 1, admin URL entries that match
                // AdminUserFilter are removed; removeIf needs API 24, so older devices keep them
                // all.
                if (activity.jsonResponse.is_allowed != 1) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        activity.itemList.removeIf(new AdminUserFilter());
                    }
                }
                // Data entries come after the admin URLs and carry the mac id and timestamps.
                if (!(userJsonResponse.getData() == null || userJsonResponse.getData().size() == 0)) {
                    ArrayList<MDUserData> arrayList6 = new ArrayList<>();
                    for (DataResponse dataResponse : userJsonResponse.getData()) {
                        arrayList6.add(new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), dataResponse.getMacId(), dataResponse.getCreatedAt(), dataResponse.getUpdatedAt(), dataResponse.getPlaylist_type()));
                    }
                    activity.itemList.addAll(arrayList6);
                }
            }
            SettingsHelper.getPrefs(activity.self).getInt("playListPosition", 0);
            ChangeServerActivity changeServerActivity = activity.self;
            ArrayList playlists = activity.itemList;
            String logoUrl = activity.logoUrl;
            PlaylistDownloader playlistDownloader = new PlaylistDownloader(activity);
            // The adapter is set up field by field: focus state reset, items pointing at the
            // activity's list, and selectedPosition restored from the saved playListPosition, or
            // -1 when none is stored.
            PlaylistAdapter playlistAdapter = new PlaylistAdapter();
            playlistAdapter.iconUrl = "";
            playlistAdapter.previousHolder = null;
            playlistAdapter.focusedPosition = 0;
            playlistAdapter.previousPosition = 0;
            playlistAdapter.detached = false;
            playlistAdapter.filter = new IndexedCallback(playlistAdapter, 3);
            playlistAdapter.context = changeServerActivity;
            playlistAdapter.items = playlists;
            // allItems is a copy, so filtering can shrink items while allItems keeps the full list.
            playlistAdapter.allItems = new ArrayList<>(playlists);
            playlistAdapter.downloader = playlistDownloader;
            playlistAdapter.iconUrl = logoUrl;
            playlistAdapter.selectedPosition = SettingsHelper.getPrefs(changeServerActivity).getInt("playListPosition", -1);
            activity.playlistAdapter = playlistAdapter;
            ((RecyclerView) activity.binding.serviceList).setLayoutManager(new FocusGridLayoutManager(activity));
            ((RecyclerView) activity.binding.serviceList).setAdapter(activity.playlistAdapter);
            activity.playlistAdapter.notifyDataSetChanged();
            // A missing status response counts as active; an active account with remaining_days of
            // 7 or less, for example 5, gets the expiry warning, while 10 just moves focus to the
            // list. Any other status shows the expired dialog.
            if (activity.jsonResponse == null || activity.jsonResponse.status.equalsIgnoreCase("Active")) {
                if (activity.jsonResponse != null && activity.jsonResponse.remaining_days.intValue() <= 7) {
                    // A failing dialog is only logged, so the list set up above stays in place.
                    try {
                        activity.showAccountExpiryDialog(activity.jsonResponse.remaining_days);
                    } catch (Exception e) {
                        Log.e("dialogError", "------" + e);
                    }
                } else {
                    ((RecyclerView) activity.binding.serviceList).requestFocus();
                }
            } else {
                activity.showAccountExpiredDialog();
            }
        } else {
            // An unsuccessful HTTP response only shows a toast; the item list and adapter are left
            // untouched.
            Toast.makeText(activity.self, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}

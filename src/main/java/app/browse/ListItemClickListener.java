/*
 * Handles taps on adapter rows, with mode choosing how owner and item are read. Modes 0, 1 and 2
 * treat owner as a CategoryAdapter2 and item as its row holder, flip that row's checkbox and pass
 * the category at position, with the new state, to the adapter's host. Any other mode treats owner
 * as a PlaylistAdapter and item as the tapped MDUserData and saves the choice to preferences. It
 * then either starts a playlist download or hands the address to applyServerUrl, which closes the
 * activity.
 */
package app.browse;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.Activity.PlaylistDownloader;
import com.cz.RDTV.Dailog.CategoryToggleListener;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.Utlis.SettingsHelper;

public final class ListItemClickListener implements View.OnClickListener {
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final Object item;
    public final int position;
    public final int mode;

    public ListItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, Object item, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                FilmCategoryHolder filmHolder = (FilmCategoryHolder) this.item;
                int pos = this.position;
                CategoryAdapter2 adapter = (CategoryAdapter2) this.owner;
                // The checkbox's current state decides the new one, so the box and the value sent
                // to host agree; the tap lands on the container, not on the checkbox.
                if (filmHolder.checkBox.isChecked()) {
                    filmHolder.checkBox.setChecked(false);
                    ((CategoryToggleListener) adapter.host).setCategoryChecked((MDFilmCategory) adapter.items.get(pos), false);
                } else {
                    filmHolder.checkBox.setChecked(true);
                    ((CategoryToggleListener) adapter.host).setCategoryChecked((MDFilmCategory) adapter.items.get(pos), true);
                }
                return;
            }
            case 1: {
                // Same flip for live rows, but host must implement PrefsCallback and receives an
                // MDLiveCategory.
                LiveCategoryHolder liveHolder = (LiveCategoryHolder) this.item;
                int pos2 = this.position;
                CategoryAdapter2 adapter2 = (CategoryAdapter2) this.owner;
                if (liveHolder.checkBox.isChecked()) {
                    liveHolder.checkBox.setChecked(false);
                    ((com.cz.RDTV.PrefsCallback) adapter2.host).setCategoryChecked((MDLiveCategory) adapter2.items.get(pos2), false);
                } else {
                    liveHolder.checkBox.setChecked(true);
                    ((com.cz.RDTV.PrefsCallback) adapter2.host).setCategoryChecked((MDLiveCategory) adapter2.items.get(pos2), true);
                }
                return;
            }
            case 2: {
                FilmCategoryGridHolder gridHolder = (FilmCategoryGridHolder) this.item;
                int pos3 = this.position;
                CategoryAdapter2 adapter3 = (CategoryAdapter2) this.owner;
                if (gridHolder.checkBox.isChecked()) {
                    gridHolder.checkBox.setChecked(false);
                    ((CategoryToggleListener) adapter3.host).setCategoryChecked((MDFilmCategory) adapter3.items.get(pos3), false);
                } else {
                    gridHolder.checkBox.setChecked(true);
                    ((CategoryToggleListener) adapter3.host).setCategoryChecked((MDFilmCategory) adapter3.items.get(pos3), true);
                }
                return;
            }
            default:
                PlaylistAdapter adapter = (PlaylistAdapter) this.owner;
                MDUserData user = (MDUserData) this.item;
                SettingsHelper.putStringPref(adapter.context, "playerListType", user.getPlaylist_type());
                // The toast counts from one, so position 0 reads as Playlist 1.
                Toast.makeText(adapter.context, "Playlist " + (this.position+1) + " selected", Toast.LENGTH_SHORT).show();
                SettingsHelper.putIntPref(this.position, adapter.context, "playListPosition");
                SettingsHelper.putIntPref(user.id, adapter.context, "playListId");
                // Records the pick so the next bind of this position shows its selected marker.
                adapter.selectedPosition = this.position;
                // TextUtils.isEmpty also covers null, so a missing or empty playlist type goes to
                // applyServerUrl, and equals is never called on null.
                boolean e = TextUtils.isEmpty(user.getPlaylist_type());
                PlaylistDownloader playlistDownloader = adapter.downloader;
                if (!e && user.getPlaylist_type().equals("general")) {
                    // General playlists keep their address as both base and url before
                    // downloading.
                    SettingsHelper.putStringPref(adapter.context, "base", user.getPlaylistUrl());
                    SettingsHelper.putStringPref(adapter.context, "url", user.getPlaylistUrl());
                    // The download name is the playlist name in lower case with spaces turned to
                    // underscores, e.g. "My List" becomes "my_list".
                    playlistDownloader.startDownload(user.getPlaylistUrl(), user.playlistName.toLowerCase().replace(" ", "_"), user.id);
                } else {
                    adapter.applyServerUrl(user.playlistUrl);
                }
        }
    }
}

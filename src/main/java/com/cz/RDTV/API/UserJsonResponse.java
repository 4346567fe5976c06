/*
 * Gson fills each list from the JSON key named in its SerializedName when the userList body is
 * read; a key missing from the answer leaves that list null, and the getters hand back the held
 * list itself, so callers must check for null.
 */
package com.cz.RDTV.API;

import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.Model.response.AllowPlaylistDetail;
import com.cz.RDTV.Model.response.ReSellerPlaylistDetail;
import com.cz.RDTV.Model.response.UserAddedPlay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The panel's userList answer: the playlists this device may open, from each source.
 */
public class UserJsonResponse {

    @SerializedName("allow_playlist_details")
    @Expose
    private List<AllowPlaylistDetail> allowPlaylistDetails;
    @SerializedName("user_added_playlist")
    @Expose
    private List<UserAddedPlay> userAddedPlaylist;
    /**
     * The JSON key is spelled "resaller_added_playlist", and the field and getter keep that
     * spelling.
     */
    @SerializedName("resaller_added_playlist")
    @Expose
    private List<ReSellerPlaylistDetail> resaller_added_playlist;
    /**
     * Entries here are read as MDUserData, the model whose playlistName the playlist search filter
     * matches.
     */
    @SerializedName("admin_allow_url")
    @Expose
    private List<MDUserData> adminAllowUrl;
    @SerializedName("data")
    @Expose
    private List<DataResponse> data;

    public List<AllowPlaylistDetail> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public List<UserAddedPlay> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public List<ReSellerPlaylistDetail> getResaller_added_playlist() {
        return resaller_added_playlist;
    }

    public List<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    public List<DataResponse> getData() {
        return data;
    }
}

package com.cz.RDTV.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A playlist the device's owner added on the panel (an entry of the userList "data" list).
 * playlist_type is "general" for an M3U playlist and anything else for an Xtream server.
 */
public class DataResponse {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("playlist_name")
    @Expose
    private String playlistName;
    @SerializedName("playlist_url")
    @Expose
    private String playlistUrl;
    @SerializedName("playlist_type")
    @Expose
    private String playlistType;
    @SerializedName("mac_id")
    @Expose
    private String macId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public int getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getPlaylist_type() {
        return playlistType;
    }

    public String getMacId() {
        return macId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

package com.cz.RDTV.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist offered to this device: an entry of the panel's admin_allow_url list, or one built from
 * the other playlist lists of the same answer. playlist_type is "general" for an M3U playlist and
 * anything else for an Xtream server.
 */
public class MDUserData {
    /**
     * A boxed Integer, so an entry without an id keeps null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("playlist_name")
    public String playlistName;
    @SerializedName("playlist_url")
    public String playlistUrl;
    @SerializedName("mac_id")
    public String macId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("playlist_type")
    public String playlist_type;

    /**
     * Used for the entries built from the other playlist lists; Gson fills the admin_allow_url
     * entries' fields without calling it.
     */
    public MDUserData(Integer id, String playlistName, String playlistUrl, String macId, String createdAt,
                      String updatedAt, String playlistType) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.macId = macId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.playlist_type = playlistType;
    }

    public Integer getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}

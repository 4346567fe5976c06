package com.cz.RDTV.Model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A playlist entry of the panel's userList answer, as every one of its playlist lists sends it.
 * playlist_type is "general" for an M3U playlist and anything else for an Xtream server.
 */
public class PlaylistDetail {

    /**
     * A primitive, unlike MDUserData's Integer id, so a missing id reads as 0 rather than null.
     */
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

    public int getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    /**
     * Has the same name as MDUserData's getter; the value "general" marks an M3U playlist.
     */
    public String getPlaylist_type() {
        return playlistType;
    }
}

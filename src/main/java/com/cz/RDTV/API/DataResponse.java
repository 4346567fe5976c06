package com.cz.RDTV.API;

import com.cz.RDTV.Model.response.PlaylistDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A playlist the device's owner added on the panel (an entry of the userList "data" list).
 * playlist_type is "general" for an M3U playlist and anything else for an Xtream server.
 */
public class DataResponse extends PlaylistDetail {

    /**
     * The three fields are kept as the raw strings the panel sends; nothing here parses the dates.
     */
    @SerializedName("mac_id")
    @Expose
    private String macId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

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

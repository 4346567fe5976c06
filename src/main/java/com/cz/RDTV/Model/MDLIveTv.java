package com.cz.RDTV.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;

/**
 * A live channel as get_live_streams sends it, or one built from a live entry of an M3U playlist.
 * Favourite channels are stored in table_live, one row per channel and playlist.
 */
@Entity(tableName = "table_live", primaryKeys = {"stream_id", "playListId"})
public class MDLIveTv implements Parcelable {
    // Rows are keyed by stream_id and playListId, so the same channel can be a favourite in
    // several playlists.
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String category_id;
    /**
     * The stream's own URL when the server (or the M3U entry) gives one; empty otherwise.
     */
    public String direct_source;
    /**
     * The playlist this row belongs to when stored as a favourite.
     */
    public int playListId;

    public MDLIveTv() {
    }

    // num, epg_channel_id, category_id and playListId keep their defaults; set playListId before
    // storing a favourite.
    public MDLIveTv(String name, String streamType, String streamIcon, String directSource, int streamId) {
        this.name = name;
        this.stream_type = streamType;
        this.stream_icon = streamIcon;
        this.direct_source = directSource;
        this.stream_id = streamId;
    }

    // Reads must follow writeToParcel's exact order and types; a new field has to be added to both
    // in the same place.
    protected MDLIveTv(Parcel in) {
        num = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readInt();
        stream_icon = in.readString();
        epg_channel_id = in.readString();
        category_id = in.readString();
        direct_source = in.readString();
        playListId = in.readInt();
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeInt(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(epg_channel_id);
        dest.writeString(category_id);
        dest.writeString(direct_source);
        dest.writeInt(playListId);
    }

    public static final Creator<MDLIveTv> CREATOR = new Creator<MDLIveTv>() {
        @Override
        public MDLIveTv createFromParcel(Parcel in) {
            return new MDLIveTv(in);
        }

        @Override
        public MDLIveTv[] newArray(int size) {
            return new MDLIveTv[size];
        }
    };
}

package com.cz.RDTV.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;

/**
 * A movie as get_vod_streams sends it, or one built from a movie entry of an M3U playlist.
 * Favourite movies are stored in table_movies, one row per movie and playlist.
 */
@Entity(tableName = "table_movies", primaryKeys = {"stream_id", "playListId"})
public class MDMovies implements Parcelable {
    // Rows are keyed by stream_id and playListId, so the same movie can be a favourite in several
    // playlists.
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String rating;
    public String category_id;
    public String container_extension;
    /**
     * The movie's own URL when the server (or the M3U entry) gives one; empty otherwise.
     */
    public String direct_source;
    /**
     * The playlist this row belongs to when stored as a favourite.
     */
    public int playListId;

    public MDMovies() {
    }

    // num, rating, category_id, container_extension and playListId keep their defaults; set
    // playListId before storing a favourite.
    public MDMovies(String name, String streamType, String streamIcon, String directSource, int streamId) {
        this.name = name;
        this.stream_type = streamType;
        this.stream_icon = streamIcon;
        this.direct_source = directSource;
        this.stream_id = streamId;
    }

    // Reads must follow writeToParcel's exact order and types; a new field has to be added to both
    // in the same place.
    protected MDMovies(Parcel in) {
        num = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readInt();
        stream_icon = in.readString();
        rating = in.readString();
        category_id = in.readString();
        container_extension = in.readString();
        direct_source = in.readString();
        playListId = in.readInt();
    }

    public String getName() {
        return name;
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
        dest.writeString(rating);
        dest.writeString(category_id);
        dest.writeString(container_extension);
        dest.writeString(direct_source);
        dest.writeInt(playListId);
    }

    public static final Creator<MDMovies> CREATOR = new Creator<MDMovies>() {
        @Override
        public MDMovies createFromParcel(Parcel in) {
            return new MDMovies(in);
        }

        @Override
        public MDMovies[] newArray(int size) {
            return new MDMovies[size];
        }
    };
}

package com.cz.RDTV.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;

/**
 * A series as get_series sends it, or one season of a series built from an M3U playlist; the
 * latter carries its season name and its episode URLs as a JSON array string. Favourite series are
 * stored in table_series, one row per series and playlist.
 */
@Entity(tableName = "table_series", primaryKeys = {"series_id", "playListId"})
public class MDSeries implements Parcelable {
    // Rows are keyed by series_id and playListId, so the same series can be a favourite in several
    // playlists.
    public int num;
    public String name;
    public int series_id;
    public String cover;
    public String plot;
    public String rating;
    public String category_id;
    public String stream_type;
    /**
     * The URL of an M3U series entry (its first episode); the server does not send it.
     */
    public String url;
    public String seasonName;
    // For M3U seasons this equals the number of URLs in episodesList; server series leave it 0.
    public int episodeCount;
    /**
     * JSON array of the episode URLs of an M3U series, for example ["http://a/1.mp4","http://a/2.mp4"].
     */
    public String episodesList;
    /**
     * The playlist this row belongs to when stored as a favourite.
     */
    public int playListId;

    public MDSeries() {
    }

    // num, plot, rating, category_id and playListId keep their defaults; set playListId before
    // storing a favourite.
    public MDSeries(String name, String streamType, String cover, String url, int seriesId, String seasonName,
                    int episodeCount, String episodesList) {
        this.name = name;
        this.stream_type = streamType;
        this.cover = cover;
        this.url = url;
        this.series_id = seriesId;
        this.seasonName = seasonName;
        this.episodeCount = episodeCount;
        this.episodesList = episodesList;
    }

    // Reads must follow writeToParcel's exact order and types; a new field has to be added to both
    // in the same place.
    protected MDSeries(Parcel in) {
        num = in.readInt();
        name = in.readString();
        series_id = in.readInt();
        cover = in.readString();
        plot = in.readString();
        rating = in.readString();
        category_id = in.readString();
        stream_type = in.readString();
        url = in.readString();
        seasonName = in.readString();
        episodeCount = in.readInt();
        episodesList = in.readString();
        playListId = in.readInt();
    }

    public String getName() {
        return name;
    }

    // Returns seasonName, such as "Season 2" for an M3U season, and not the series name.
    public String getSeriesName() {
        return seasonName;
    }

    public String getSeriesEpisodesList() {
        return episodesList;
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
        dest.writeInt(series_id);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(rating);
        dest.writeString(category_id);
        dest.writeString(stream_type);
        dest.writeString(url);
        dest.writeString(seasonName);
        dest.writeInt(episodeCount);
        dest.writeString(episodesList);
        dest.writeInt(playListId);
    }

    public static final Creator<MDSeries> CREATOR = new Creator<MDSeries>() {
        @Override
        public MDSeries createFromParcel(Parcel in) {
            return new MDSeries(in);
        }

        @Override
        public MDSeries[] newArray(int size) {
            return new MDSeries[size];
        }
    };
}

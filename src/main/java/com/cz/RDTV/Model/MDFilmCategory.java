package com.cz.RDTV.Model;

/**
 * A VOD or series category as the server's get_vod_categories / get_series_categories actions send
 * it. General (M3U) playlists build the same model from their group titles.
 */
public class MDFilmCategory {
    public String category_id;
    public String category_name;
    /**
     * An int, so a parent_id missing from the answer reads as 0.
     */
    public int parent_id;
    /**
     * "movie" or "series" for categories built from an M3U playlist; the server does not send it.
     */
    public String stream_type;

    public MDFilmCategory() {
    }

    /**
     * Leaves stream_type null, the same as a category sent by the server.
     */
    public MDFilmCategory(String categoryName) {
        this.category_name = categoryName;
    }

    public MDFilmCategory(String categoryName, String streamType) {
        this.category_name = categoryName;
        this.stream_type = streamType;
    }

    public String getCategory_name() {
        return category_name;
    }
}

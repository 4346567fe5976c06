package com.cz.RDTV.Model;

/**
 * A live TV category as get_live_categories sends it. For M3U playlists it is built from a group
 * title, with the stream type ("live", "movie" or "series") of the group's first entry.
 */
public class MDLiveCategory {
    public String category_id;
    public String category_name;
    public int parent_id;
    /**
     * Null for server categories unless the answer carries it; M3U groups always set it.
     */
    public String stream_type;

    public MDLiveCategory() {
    }

    public MDLiveCategory(String categoryName) {
        this.category_name = categoryName;
    }

    public MDLiveCategory(String categoryName, String streamType) {
        this.category_name = categoryName;
        this.stream_type = streamType;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * The name is the only field with a setter; the others are assigned directly.
     */
    public void setCategory_name(String categoryName) {
        this.category_name = categoryName;
    }

    public String getStream_type() {
        return stream_type;
    }
}

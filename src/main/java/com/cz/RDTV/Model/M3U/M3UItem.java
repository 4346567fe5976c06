package com.cz.RDTV.Model.M3U;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an M3U playlist. A live channel or a movie is one #EXTINF entry; a series entry
 * stands for one season and gathers the URLs of all its episodes.
 */
public class M3UItem {
    String itemName;
    String itemIcon;
    String itemUrl;
    String category;
    /**
     * "live", "movie" or "series".
     */
    String streamType;
    /**
     * Set only for series items, as "Season N".
     */
    String seasonName;
    /**
     * The episode URLs of a series season, in episode order.
     */
    final List<String> episodeUrls = new ArrayList<>();
    /**
     * Filled by the parser only after all episodes are sorted, so it stays null for live and movie
     * items.
     */
    String episodesListJson;

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    /**
     * The group-title (or #EXTGRP) of the entry, never null.
     */
    public String getCategory() {
        return category;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getSeasonName() {
        return seasonName;
    }

    /**
     * Always 0 for live and movie items, which never get episode URLs.
     */
    public int getSeriesEpisodeCount() {
        return episodeUrls.size();
    }

    /**
     * The episode URLs as a JSON array string; null for live channels and movies.
     */
    public String getSeriesEpisodesList() {
        return episodesListJson;
    }
}

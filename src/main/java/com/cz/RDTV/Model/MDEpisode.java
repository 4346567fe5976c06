package com.cz.RDTV.Model;

/**
 * One episode of a season, as the "episodes" lists of get_series_info send it. M3U series build
 * their episodes from the stored episode URLs instead.
 */
public class MDEpisode {
    public String id;
    public int episode_num;
    public String title;
    public String container_extension;
    public int season;
    public String direct_source;

    /**
     * container_extension is not taken here and stays null for episodes built this way.
     */
    public MDEpisode(String id, int episodeNum, String title, int season, String directSource) {
        this.id = id;
        this.episode_num = episodeNum;
        this.title = title;
        this.season = season;
        this.direct_source = directSource;
    }
}

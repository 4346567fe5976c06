package com.cz.RDTV.Model;

import java.util.List;

/**
 * The get_series_info answer as far as the app reads it: the list of seasons. The episodes are
 * taken from the raw JSON's "episodes" object, keyed by season number.
 */
public class MDSeriesInfo {
    public List<Season> seasons;

    /**
     * One season of the series.
     */
    public static class Season {
        public String name;
        /**
         * The same number keys this season's entry in the raw JSON's "episodes" object.
         */
        public int season_number;
        public int episode_count;
    }
}

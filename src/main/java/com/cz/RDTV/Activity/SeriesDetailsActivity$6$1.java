package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDEpisode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the List<MDEpisode> element type that erasure would otherwise lose, for Gson.
 */
class SeriesDetailsActivity$6$1 extends TypeToken<List<MDEpisode>> {
    public SeriesDetailsActivity$6$1() {
    }
}

/*
 * Holds the generic type List<MDEpisode> at runtime so Gson can build episode lists.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDEpisode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class EpisodeListTypeToken extends TypeToken<List<MDEpisode>> {
    public EpisodeListTypeToken() {
    }
}

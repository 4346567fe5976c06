package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDSeriesInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type MDSeriesInfo so Gson can parse series info JSON into it.
 */
class SeriesDetailsActivity$4 extends TypeToken<MDSeriesInfo> {
    public SeriesDetailsActivity$4() {
    }
}

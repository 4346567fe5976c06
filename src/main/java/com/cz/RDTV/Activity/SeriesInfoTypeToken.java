/*
 * Holds the type MDSeriesInfo for Gson through a TypeToken subclass.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDSeriesInfo;
import com.google.gson.reflect.TypeToken;

class SeriesInfoTypeToken extends TypeToken<MDSeriesInfo> {
    public SeriesInfoTypeToken() {
    }
}

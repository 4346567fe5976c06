/*
 * Gson type token that keeps the generic type List of MDSeries for deserializing.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDSeries;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SeriesListTypeToken extends TypeToken<List<MDSeries>> {
    public SeriesListTypeToken() {
    }
}

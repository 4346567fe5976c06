/*
 * Gson type token that keeps the generic type List of MDFilmCategory for deserializing.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDFilmCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SeriesCategoryListTypeToken extends TypeToken<List<MDFilmCategory>> {
    public SeriesCategoryListTypeToken() {
    }
}

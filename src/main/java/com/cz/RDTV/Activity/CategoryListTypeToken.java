/*
 * Named Gson type token that captures ArrayList<MDFilmCategory> so Gson can rebuild a typed
 * category list.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDFilmCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<ArrayList<MDFilmCategory>> {
    public CategoryListTypeToken() {}
}

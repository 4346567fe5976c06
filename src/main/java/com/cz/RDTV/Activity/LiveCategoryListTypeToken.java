package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDLiveCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for the live category list of get_live_categories.
 */
public class LiveCategoryListTypeToken extends TypeToken<ArrayList<MDLiveCategory>> {
    /**
     * Subclassing lets Gson keep the generic list type at runtime.
     */
    public LiveCategoryListTypeToken() {
        // The protected TypeToken constructor reads ArrayList<MDLiveCategory> from this subclass's
        // generic superclass.
        super();
    }
}

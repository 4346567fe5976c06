package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDLiveCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of MDLiveCategory.
 */
class SettingsLiveCategoryTypeToken extends TypeToken<List<MDLiveCategory>> {
    /**
     * A subclass keeps the list's element type past erasure for Gson.
     */
    public SettingsLiveCategoryTypeToken() {
    }
}

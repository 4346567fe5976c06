package com.cz.RDTV.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The panel's getThemes answer: the background themes offered to the app.
 */
public class ThemeResponse {
    /**
     * Stays null, not empty, when the answer has no "themes" key, so iterate only after a null
     * check.
     */
    @SerializedName("themes")
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }

    /**
     * One theme: a name to show and the URL of its background image.
     */
    public static class Theme {
        /**
         * Gson sets these private fields directly; there are no setters.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}

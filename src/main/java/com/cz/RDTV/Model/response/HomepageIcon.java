/*
 * Gson fills this class from a panel JSON object, matching each field by its @SerializedName key
 * rather than by the Java name. No code here sets the fields, so a key missing from the JSON
 * leaves its getter returning null, and every value is read-only once parsed.
 */
package com.cz.RDTV.Model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image file names (relative to base_url_for_icons_and_imgs) and text colour of the home screen.
 */
public class HomepageIcon {

    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("livetvicon")
    @Expose
    private String livetvicon;
    @SerializedName("moviesicon")
    @Expose
    private String moviesicon;
    @SerializedName("seriesicon")
    @Expose
    private String seriesicon;
    @SerializedName("playlisticon")
    @Expose
    private String playlisticon;
    @SerializedName("settings_icon")
    @Expose
    private String settingsIcon;
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("bg_img")
    @Expose
    private String bgImg;

    public String getLogo() {
        return logo;
    }

    public String getLivetvicon() {
        return livetvicon;
    }

    public String getMoviesicon() {
        return moviesicon;
    }

    public String getSeriesicon() {
        return seriesicon;
    }

    public String getPlaylisticon() {
        return playlisticon;
    }

    public String getSettingsIcon() {
        return settingsIcon;
    }

    /**
     * "black", "white" or a colour like "#rrggbb".
     */
    public String getTextColor() {
        // The text is returned exactly as sent, with no parsing or checks. A caller turning it
        // into a colour must handle the named forms, the hex form and null.
        return textColor;
    }

    public String getBgImg() {
        return bgImg;
    }
}

/*
 * Gson fills this class from the panel's settings-screen JSON, matching each field by its
 * @SerializedName key. There are no setters, so each getter returns the sent text, or null when
 * the key is absent from the answer.
 */
package com.cz.RDTV.Model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image file names (relative to base_url_for_icons_and_imgs) and text colour of the settings screen.
 */
public class SettingsIcon {

    @SerializedName("hide_live")
    @Expose
    private String hideLive;
    @SerializedName("hide_vod")
    @Expose
    private String hideVod;
    @SerializedName("hide_series")
    @Expose
    private String hideSeries;
    @SerializedName("user_account")
    @Expose
    private String userAccount;
    /**
     * The key keeps the panel's spelling "chnage_language". Changing this annotation value would
     * stop Gson from filling the field.
     */
    @SerializedName("chnage_language")
    @Expose
    private String chnageLanguage;
    @SerializedName("change_theme")
    @Expose
    private String changeTheme;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public String getHideLive() {
        return hideLive;
    }

    public String getHideVod() {
        return hideVod;
    }

    public String getHideSeries() {
        return hideSeries;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getChnageLanguage() {
        return chnageLanguage;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    /**
     * The text is returned as sent; no colour parsing happens here.
     */
    public String getTextColor() {
        return textColor;
    }
}

/*
 * Holds one user record read from JSON with Gson: each field maps to a snake_case key through
 * @SerializedName, and the plain getters and setters pass values through with no checks or
 * conversion. Dates and duration stay as the raw strings the JSON carried.
 */
package com.cz.RDTV.Model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Userdetails {

    @SerializedName("base_url_for_icons_and_imgs")
    @Expose
    private String baseUrlForIconsAndImgs;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("homepage_icons")
    @Expose
    private List<HomepageIcon> homepageIcons = null;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("registration_date")
    @Expose
    private String registrationDate;
    @SerializedName("settings_icons")
    @Expose
    private List<SettingsIcon> settingsIcons = null;
    @SerializedName("userid")
    @Expose
    private String userid;

    public String getBaseUrlForIconsAndImgs() {
        return baseUrlForIconsAndImgs;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<HomepageIcon> getHomepageIcons() {
        return homepageIcons;
    }

    public String getPassword() {
        return password;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public List<SettingsIcon> getSettingsIcons() {
        return settingsIcons;
    }

    public String getUserid() {
        return userid;
    }

    public void setBaseUrlForIconsAndImgs(String baseUrlForIconsAndImgs) {
        this.baseUrlForIconsAndImgs = baseUrlForIconsAndImgs;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Takes ArrayList rather than List, unlike setSettingsIcons, so a caller holding another List
     * type has to copy it first.
     */
    public void setHomepageIcons(ArrayList<HomepageIcon> homepageIcons) {
        this.homepageIcons = homepageIcons;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setSettingsIcons(List<SettingsIcon> settingsIcons) {
        this.settingsIcons = settingsIcons;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}

package com.cz.RDTV.Model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the panel's getDynamicBaseURL and getThemes requests: the app's keys, the device, the
 * typed credentials and the typed URL, seller key or user code.
 */
public class CustomBaseUrlRequest {

    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_key")
    @Expose
    private String appKey;
    @SerializedName("data")
    @Expose
    private RequestData data;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The text typed at sign-in, stored as given: a playlist URL, a seller key or a user code.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public CustomBaseUrlRequest(String appId, String appName, String appKey, RequestData data, String username,
                                String password, String url) {
        this.appId = appId;
        this.appName = appName;
        this.appKey = appKey;
        this.data = data;
        this.username = username;
        this.password = password;
        this.url = url;
    }
}

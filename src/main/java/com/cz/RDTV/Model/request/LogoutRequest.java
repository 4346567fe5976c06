/*
 * Holds the three values Gson writes as the logout request body. They are set once in the
 * constructor, and the class has no getters, so serialization is the only reader.
 */
package com.cz.RDTV.Model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the panel's logoutUser request.
 */
public class LogoutRequest {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    /**
     * Arguments are stored as given, with no checks for null or empty text.
     */
    public LogoutRequest(String deviceId, String userId, String deviceType) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.deviceType = deviceType;
    }
}

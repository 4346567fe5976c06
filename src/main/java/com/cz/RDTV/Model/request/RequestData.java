/*
 * Holds the device's MAC address, id and type, which CustomBaseUrlRequest nests under its "data"
 * key. Gson writes these fields; they are set once in the constructor and have no getters.
 */
package com.cz.RDTV.Model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device part of a panel request.
 */
public class RequestData {

    @SerializedName("mac_address")
    @Expose
    private String macAddress;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    public RequestData(String macAddress, String deviceId, String deviceType) {
        this.macAddress = macAddress;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }
}

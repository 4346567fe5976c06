package com.cz.RDTV.Model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The panel's getDynamicBaseURL answer. It is also kept as JSON in the preferences and read back by
 * the screens for their logo, icons and background.
 */
public class CustomBaseUrlResponse {

    /**
     * Boxed, so a missing "status" stays null, which counts as accepted. Only an explicit false is
     * a refusal.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Saved under KEY_MOBILE_URL as the base of the device, user-list and logout calls.
     */
    @SerializedName("mobile_url")
    @Expose
    private String mobileUrl;
    /**
     * A primitive, so a missing "seller_id" reads as false and the key is treated as a non-seller
     * key.
     */
    @SerializedName("seller_id")
    @Expose
    private boolean sellerID;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    @SerializedName("website_info")
    @Expose
    private String websiteInfo;
    /**
     * The panel's id and password for this device, kept under KEY_USER_ID and KEY_USER_PASSWORD.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_password")
    @Expose
    private String user_password;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("userdetails")
    @Expose
    private Userdetails userdetails;

    /**
     * null or true when the request was accepted; false comes with a message in msg.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    /**
     * True when the typed key belongs to a seller, whose users sign in to the Xtream server itself.
     */
    public boolean getSellerID() {
        return sellerID;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_password() {
        return user_password;
    }

    public Data getData() {
        return data;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }

    /**
     * The device's registration; expiry_date reads like "2025-12-31".
     */
    public static class Data {
        /**
         * Kept as text exactly as sent; nothing here parses or checks it.
         */
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("device_id")
        @Expose
        private String deviceId;
        @SerializedName("mac_address")
        @Expose
        private String macAddress;

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getMacAddress() {
            return macAddress;
        }
    }
}

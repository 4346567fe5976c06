package com.cz.RDTV.API;

/**
 * The panel's addID answer: the device's key, whether it may see the admin playlists, and its
 * account status ("Active" when usable) with the days left.
 */
public class JsonResponse {
    public Data data;
    /**
     * is_allowed is a primitive, so a missing field reads 0. remaining_days stays null when
     * absent.
     */
    public int is_allowed;
    public String status;
    public Integer remaining_days;

    /**
     * The registered device.
     */
    public static class Data {
        public String device_key;
    }
}

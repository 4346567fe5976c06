package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Anonymous TypeToken subclass that gives Gson the CustomBaseUrlResponse type to parse into.
 */
class VideoPlayActivity$1 extends TypeToken<CustomBaseUrlResponse> {
    public VideoPlayActivity$1() {
    }
}

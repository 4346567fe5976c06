/*
 * Captures CustomBaseUrlResponse as a Gson TypeToken so VideoPlayActivity can parse its saved
 * base-URL JSON.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

class VideoPlayBaseUrlTypeToken extends TypeToken<CustomBaseUrlResponse> {
    public VideoPlayBaseUrlTypeToken() {
    }
}

/*
 * Gson type token for reading the saved base-URL response as CustomBaseUrlResponse.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

class SeriesBaseUrlTypeToken extends TypeToken<CustomBaseUrlResponse> {
    public SeriesBaseUrlTypeToken() {
    }
}

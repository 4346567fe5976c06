package com.cz.RDTV.Dailog;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for {@link CustomBaseUrlResponse}.
 */
class ThemeBaseUrlTypeToken extends TypeToken<CustomBaseUrlResponse> {
    /**
     * Subclassing lets Gson keep the generic response type at runtime.
     */
    public ThemeBaseUrlTypeToken() {
        super();
    }
}

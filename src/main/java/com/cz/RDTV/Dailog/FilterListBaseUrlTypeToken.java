/*
 * A Gson TypeToken subclass that lets Gson resolve the generic CustomBaseUrlResponse type when
 * parsing JSON.
 */
package com.cz.RDTV.Dailog;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for {@link CustomBaseUrlResponse}.
 */
class FilterListBaseUrlTypeToken extends TypeToken<CustomBaseUrlResponse> {
    public FilterListBaseUrlTypeToken() {
        super();
    }
}

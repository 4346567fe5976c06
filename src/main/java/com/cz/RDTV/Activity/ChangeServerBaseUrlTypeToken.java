/*
 * Captures CustomBaseUrlResponse as a reflective Type through Gson's TypeToken subclassing, for
 * fromJson.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

class ChangeServerBaseUrlTypeToken extends TypeToken<CustomBaseUrlResponse> {
    public ChangeServerBaseUrlTypeToken() {
    }
}

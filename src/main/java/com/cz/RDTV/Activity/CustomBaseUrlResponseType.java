/*
 * Gson TypeToken subclass that carries the CustomBaseUrlResponse type, so cached JSON can be
 * parsed into it.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

class  CustomBaseUrlResponseType extends TypeToken<CustomBaseUrlResponse> {
    public CustomBaseUrlResponseType() {
    }
}

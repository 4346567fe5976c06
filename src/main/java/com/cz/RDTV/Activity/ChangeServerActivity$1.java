package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type for Gson when reading the cached CustomBaseUrlResponse.
 */
class ChangeServerActivity$1 extends TypeToken<CustomBaseUrlResponse> {
    public ChangeServerActivity$1() {
    }
}

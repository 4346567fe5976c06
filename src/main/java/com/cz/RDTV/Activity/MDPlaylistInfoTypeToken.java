/*
 * Gson type token that captures the MDPlaylistInfo type for deserialization.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDPlaylistInfo;
import com.google.gson.reflect.TypeToken;

class MDPlaylistInfoTypeToken extends TypeToken<MDPlaylistInfo> {
    public MDPlaylistInfoTypeToken() {}
}

/*
 * Captures MDPlaylistInfo as a full generic type that Gson can deserialize into.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDPlaylistInfo;
import com.google.gson.reflect.TypeToken;

class PlaylistInfoTypeToken extends TypeToken<MDPlaylistInfo> {}

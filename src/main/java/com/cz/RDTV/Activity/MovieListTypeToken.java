/*
 * Named Gson type token that captures ArrayList<MDMovies> for typed deserialization.
 */
package com.cz.RDTV.Activity;

import com.cz.RDTV.Model.MDMovies;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MovieListTypeToken extends TypeToken<ArrayList<MDMovies>> {
    public MovieListTypeToken() {}
}

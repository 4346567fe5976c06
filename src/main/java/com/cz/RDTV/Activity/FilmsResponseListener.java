/*
 * Turns a Volley string response into the list of MDMovies held in AppConstants.movies and shows
 * it on the FilmsActivity grid. It passes on the requestFocus flag chosen when the request was
 * built. An empty body, or any exception from parsing or display, shows a toast and hides the
 * loader. On success the loader is hidden only after showMovies returns.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FilmsResponseListener implements Response.Listener<String> {

    public final FilmsActivity activity;
    public final String url;
    public final boolean requestFocus;

    public FilmsResponseListener(FilmsActivity activity, String url, boolean requestFocus) {
        this.activity = activity;
        this.url = url;
        this.requestFocus = requestFocus;
    }

    @Override
    public final void onResponse(String response) {
        String url = this.url;
        boolean requestFocus = this.requestFocus;
        FilmsActivity filmsActivity = activity;
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(
                    filmsActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                filmsActivity.hideLoading();
            } else {
                String responseString = response.toString();
                responseString = responseString.trim();
                Log.d("TAG", "getFilms: " + url);
                // A missing closing bracket is appended before parsing, so "[{...}" becomes
                // "[{...}]".
                if (!responseString.endsWith("]")) {
                    responseString = responseString.concat("]");
                }

                Type movieType = new TypeToken<ArrayList<MDMovies>>() {}.getType();
                // The shared list is replaced rather than merged, so it holds only the movies of
                // the latest response.
                AppConstants.movies = new Gson().fromJson(responseString, movieType);
                Log.e("moviesSize", "" + AppConstants.movies.size());
                // requestFocus is passed through so showMovies can tell whether to move focus to
                // the grid.
                filmsActivity.showMovies(AppConstants.movies, requestFocus);
                filmsActivity.hideLoading();
            }
        } catch (Exception e) {
            // Parse errors, a null list at size() and failures inside showMovies all end here with
            // the same toast as an empty body.
            Log.d("TAG", "getFilms: " + e.getMessage());
            Toast.makeText(
                filmsActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            filmsActivity.hideLoading();
        }
    }
}

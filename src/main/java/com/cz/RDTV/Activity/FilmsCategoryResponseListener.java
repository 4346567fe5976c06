/*
 * Turns a Volley string response into a list of MDFilmCategory objects and publishes it in
 * AppConstants.categories. It drops categories named in the activity's hiddenCategories, shows the
 * rest, and then starts loading the movies of category "0". An empty body, or any exception while
 * parsing or filtering, shows a toast and hides the loader, so the movie load starts only after a
 * successful parse.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FilmsCategoryResponseListener implements Response.Listener<String> {

   public final FilmsActivity activity;
   public final String url;

   public FilmsCategoryResponseListener(FilmsActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void onResponse(String response) {
      String url = this.url;
      FilmsActivity filmsActivity = activity;
      try {
         if (TextUtils.isEmpty(response)) {
            Toast.makeText(
               filmsActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            filmsActivity.hideLoading();
         } else {
            ArrayList<MDFilmCategory> categories;
            String responseString = response.toString();
            responseString = responseString.trim();
            // A body that lacks its closing bracket gets one appended so Gson can still read the
            // array; "[{...},{...}" becomes "[{...},{...}]".
            if (!responseString.endsWith("]")) {
               responseString = responseString.concat("]");
            }
            Log.d("TAG", "getFilmsCategory: " + url);
            Type categoryType = new TypeToken<ArrayList<MDFilmCategory>>() {}.getType();
            categories = new Gson().fromJson(responseString, categoryType);
            // categories and AppConstants.categories are the same list, so the removals below also
            // change the shared copy, and the inner loop's bound shrinks as items go.
            AppConstants.categories = categories;

            for (String str : (ArrayList<String>) filmsActivity.hiddenCategories) {
               int j;
               for (j = 0; j < AppConstants.categories.size(); ++j) {
                  // Names are compared trimmed and ignoring case, so a hidden entry " Kids"
                  // removes a category named "kids ".
                  if (str.trim().equalsIgnoreCase(((MDFilmCategory)
                     AppConstants.categories.get(j)).category_name.trim())) {
                     categories.remove(j);
                  }
               }
            }
            filmsActivity.showCategories(categories);
            // The first movie load is requested only after the filtered categories have been
            // handed to the screen.
            filmsActivity.loadMoviesByCategory("0", false);
         }
      } catch (Exception e) {
         Log.d("TAG", "getSeriesCategory: " + e.getMessage());
         Toast.makeText(
            filmsActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
         filmsActivity.hideLoading();
      }
   }
}

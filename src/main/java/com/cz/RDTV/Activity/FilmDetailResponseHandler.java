/*
 * Volley callbacks for a film detail request: a successful string response is parsed as JSON and
 * written into the detail screen's views, while an error shows a toast. Both paths end by hiding
 * the activity's loading dialog, and the success path also attaches the watch button's click
 * listener.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.RatingBar;
import android.widget.Toast;

import com.cz.RDTV.UiUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class FilmDetailResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final FilmDetailActivity activity;

    public FilmDetailResponseHandler(FilmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FilmDetailActivity activity = this.activity;

        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        activity.hideLoadingDialog();
    }

    @Override
    public void onResponse(String response) {
        FilmDetailActivity activity = this.activity;
        UiUtils textCleaner = activity.textCleaner;

        activity.responseText = response;
        try {
            activity.responseJson = new JSONObject(activity.responseText);
            // Both "info" and "movie_data" must be present, because getJSONObject throws
            // JSONException for a missing key, and then no view is filled.
            activity.infoJson = activity.responseJson.getJSONObject("info");
            activity.movieDataJson = activity.responseJson.getJSONObject("movie_data");

            Log.e("image", "" + activity.infoJson.getString("movie_image"));

            // Views are filled in order, so a missing key stops at that view and leaves the later
            // ones unchanged.
            activity.binding.titleView.setText(textCleaner.cleanText(activity.movieDataJson.getString("name")));
            activity.binding.castView.setText(textCleaner.cleanText(activity.infoJson.getString("cast")));
            activity.binding.directorView.setText(textCleaner.cleanText(activity.infoJson.getString("director")));
            activity.binding.durationView.setText(textCleaner.cleanText(activity.infoJson.getString("duration")));
            activity.binding.releaseDateView.setText(textCleaner.cleanText(activity.infoJson.getString("releasedate")));
            activity.binding.plotView.setText(activity.infoJson.getString("plot"));

            // The rating bar is only set when rating is non-empty; for example "7.5" sets the bar
            // to 7.5, while the text view below shows the string as is.
            if (!activity.infoJson.getString("rating").equalsIgnoreCase(null) && !activity.infoJson.getString("rating").equalsIgnoreCase(""))
                ((RatingBar) activity.binding.ratingBar).setRating(Float.parseFloat(activity.infoJson.getString("rating")));

            Log.e("rating", "" + activity.infoJson.getString("rating"));
            activity.binding.ratingView.setText(activity.infoJson.getString("rating"));
            activity.binding.mpaaView.setText(textCleaner.cleanText(activity.infoJson.getString("mpaa")));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Expection", "" + e);
        }
        // These two steps sit after the catch, so they run even when parsing fails partway; 3
        // selects the listener's action.
        activity.binding.watchButton.setOnClickListener(new FilmDetailClickListener(activity, 3));
        activity.hideLoadingDialog();
    }
}

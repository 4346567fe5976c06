package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.emoji2.text.j_2;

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
        // Read and not used further in this handler.
        int playlistId = FilmDetailActivity.DEFAULT_PLAYLIST_ID;
        FilmDetailActivity activity = this.activity;
        activity.getClass();

        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        activity.hideLoadingDialog();
    }

    @Override
    public void onResponse(String response) {
        FilmDetailActivity activity = this.activity;
        j_2 processor = activity.emojiProcessor;

        activity.title = response;
        try {
            // A missing "info" or "movie_data" object throws here, so none of the fields are
            // filled.
            activity.cacheJson = new JSONObject(activity.title);
            activity.userJson = activity.cacheJson.getJSONObject("info");
            activity.settingsJson = activity.cacheJson.getJSONObject("movie_data");

            Log.e("image", "" + activity.userJson.getString("movie_image"));

            // Text fields are set in order; a missing key stops at that point and leaves later
            // fields as they were.
            activity.binding.titleView.setText(processor.n(activity.settingsJson.getString("name")));
            activity.binding.castView.setText(processor.n(activity.userJson.getString("cast")));
            activity.binding.directorView.setText(processor.n(activity.userJson.getString("director")));
            activity.binding.durationView.setText(processor.n(activity.userJson.getString("duration")));
            activity.binding.releaseDateView.setText(processor.n(activity.userJson.getString("releasedate")));
            activity.binding.plotView.setText(activity.userJson.getString("plot"));

            // equalsIgnoreCase(null) is always false, so only the empty string is skipped;
            // non-numeric text throws NumberFormatException, which is not caught.
            if (!activity.userJson.getString("rating").equalsIgnoreCase(null) && !activity.userJson.getString("rating").equalsIgnoreCase(""))
                ((RatingBar) activity.binding.ratingBar).setRating(Float.parseFloat(activity.userJson.getString("rating")));

            Log.e("rating", "" + activity.userJson.getString("rating"));
            activity.binding.ratingView.setText(activity.userJson.getString("rating"));
            activity.binding.mpaaView.setText(processor.n(activity.userJson.getString("mpaa")));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Expection", "" + e);
        }
        // The play button is wired and the dialog hidden even after a JSON error.
        activity.binding.watchButton.setOnClickListener(new FilmDetailClickListener(activity, 3));
        activity.hideLoadingDialog();
    }
}

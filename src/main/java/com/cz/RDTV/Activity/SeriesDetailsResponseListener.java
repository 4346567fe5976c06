package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDSeriesInfo;
import com.google.gson.Gson;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Type;

/**
 * Volley-style listener pair for the series-details request: onErrorResponse gets the error and
 * onResponse gets the raw JSON body; both hide the loading dialog on every path.
 */
public final class SeriesDetailsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final SeriesDetailsActivity activity;

    public SeriesDetailsResponseListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        // The empty-string concatenation keeps Log.e from receiving a null message when the error
        // carries none.
        Log.e("volleyError", error.getMessage() + "");
        Toast.makeText(seriesDetailsActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        seriesDetailsActivity.hideLoadingDialog();
    }

    @Override
    public void onResponse(String response) {
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        try {
            // The raw body is stored before parsing, so it stays on the activity even if Gson then
            // throws.
            seriesDetailsActivity.seriesInfoJson = response;
            Type type = new SeriesInfoTypeToken().getType();
            seriesDetailsActivity.seriesInfo = (MDSeriesInfo) new Gson().fromJson(seriesDetailsActivity.seriesInfoJson, type);
            seriesDetailsActivity.showSeriesInfo();
            // Reached only when showSeriesInfo returns normally; the catch below dismisses the
            // dialog on a parse or load failure.
            seriesDetailsActivity.hideLoadingDialog();
        } catch (Exception e) {
            Log.e("crash", e + "");
            seriesDetailsActivity.hideLoadingDialog();
        }
    }
}

package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDSeriesInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Volley-style listener pair for the series-details request: a() gets the error and b() gets the
 * raw JSON body; both hide the loading dialog on every path.
 */
public final class SeriesDetailsResponseListener implements u0.k_2, u0.j_2 {
    public final SeriesDetailsActivity activity;

    public SeriesDetailsResponseListener(SeriesDetailsActivity seriesDetailsActivity) {
        this.activity = seriesDetailsActivity;
    }

    @Override
    public void a(u0.l_2 error) {
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        int i = SeriesDetailsActivity.defaultIndex;
        seriesDetailsActivity.getClass();
        // The empty-string concatenation keeps Log.e from receiving a null message when the error
        // carries none.
        Log.e("volleyError", error.getMessage() + "");
        Toast.makeText(seriesDetailsActivity.getApplicationContext(), "No response from server", 0).show();
        seriesDetailsActivity.dismissLoadingDialog();
    }

    @Override
    public void b(String str) {
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        int i = SeriesDetailsActivity.defaultIndex;
        seriesDetailsActivity.getClass();
        try {
            // The raw body is stored before parsing, so it stays on the activity even if Gson then
            // throws.
            seriesDetailsActivity.episodesJson = str;
            Type type = new SeriesDetailsActivity$4().getType();
            seriesDetailsActivity.seriesInfo = (MDSeriesInfo) new Gson().fromJson(seriesDetailsActivity.episodesJson, type);
            seriesDetailsActivity.loadSeriesDetails();
            // Reached only when loadSeriesDetails returns normally; the catch below dismisses the
            // dialog on a parse or load failure.
            seriesDetailsActivity.dismissLoadingDialog();
        } catch (Exception e) {
            Log.e("crash", e + "");
            seriesDetailsActivity.dismissLoadingDialog();
        }
    }
}

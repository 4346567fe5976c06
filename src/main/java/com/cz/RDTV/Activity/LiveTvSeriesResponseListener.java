/*
 * Parses a Volley string response for one of two screens picked by the action code. Code 0 treats
 * the host as LiveTvListActivity and fills AppConstants.liveChannels with LiveChannelModel
 * objects. Any other code treats it as SeriesActivity and fills AppConstants.series with MDSeries
 * objects. Each branch hands its list and the requestFocus flag to its screen and hides the
 * loading dialog; an empty body or any exception shows "No response from server" and also hides
 * the dialog.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.cz.RDTV.Model.LiveChannelModel;
import com.cz.RDTV.Model.MDSeries;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LiveTvSeriesResponseListener implements Response.Listener<String> {

    public final int action;
    public final AppCompatActivity host;
    public final boolean requestFocus;

    public LiveTvSeriesResponseListener(AppCompatActivity host, boolean requestFocus, int action) {
        this.action = action;
        this.host = host;
        this.requestFocus = requestFocus;
    }

    @Override
    public final void onResponse(String response) {
        boolean requestFocus = this.requestFocus;
        switch (action) {
            case 0:
                // The cast runs before the try, so a host of the wrong type throws
                // ClassCastException that the catch below does not handle.
                LiveTvListActivity activity = (LiveTvListActivity) host;
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        activity.hideLoadingDialog();
                    } else {
                        String responseString = response.toString();
                        Gson gson = new Gson();
                        Type liveChannelType = new TypeToken<ArrayList<LiveChannelModel>>() {}.getType();
                        // The old list object is emptied before parsing, so any holder of that
                        // reference sees it empty even if parsing then fails. A null liveChannels
                        // throws here and is caught.
                        AppConstants.liveChannels.clear();
                        JsonReader reader = new JsonReader(new StringReader(responseString));
                        // Lenient mode lets Gson accept loosely formed JSON that strict parsing
                        // rejects. This branch relies on it instead of appending a closing bracket
                        // as the series branch does.
                        reader.setLenient(true);
                        AppConstants.liveChannels = gson.fromJson(reader, liveChannelType);
                        Log.e("liveTV", "" + AppConstants.liveChannels.size());
                        // Here the dialog is hidden before the list is shown, the reverse of the
                        // series branch.
                        activity.hideLoadingDialog();
                        activity.showLiveList(AppConstants.liveChannels, requestFocus);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getLive: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    activity.hideLoadingDialog();
                }
                break;
            default:
                SeriesActivity seriesActivity = (SeriesActivity) host;
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        seriesActivity.hideLoadingDialog();
                    } else {
                        String responseString = response;
                        responseString = responseString.trim();
                        // A response cut off before its final bracket gets one appended, so
                        // "[{...}" parses as "[{...}]".
                        if (!responseString.endsWith("]")) {
                            responseString = responseString.concat("]");
                        }
                        Gson gson = new Gson();
                        Type seriesType = new TypeToken<ArrayList<MDSeries>>() {}.getType();
                        // toString() on a String returns the same string.
                        AppConstants.series = gson.fromJson(responseString.toString(), seriesType);
                        Log.e("moviesSize", "" + AppConstants.series.size());
                        seriesActivity.setupSeriesGrid(AppConstants.series, requestFocus);
                        seriesActivity.hideLoadingDialog();
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    seriesActivity.hideLoadingDialog();
                }
        }
    }
}

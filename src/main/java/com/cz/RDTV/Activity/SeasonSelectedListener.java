/*
 * Reacts to a season being picked: the spinner position indexes seasonKeys, that key names a JSON
 * array in seasonJson, Gson turns the array into the activity's episodes list, and a non-empty
 * list gets a new EpisodeAdapter on the episodes view. The listener writes into the activity's
 * episodes, episodeAdapter and binding, overwriting them on each selection.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.browse.EpisodeAdapter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SeriesDetailsActivity activity;
    public final JSONObject seasonJson;
    /**
     * Must list the season keys in the same order as the spinner's items, since position indexes
     * it directly.
     */
    public final ArrayList seasonKeys;

    public SeasonSelectedListener(SeriesDetailsActivity activity, JSONObject seasonJson, ArrayList seasonKeys) {
        this.activity = activity;
        this.seasonJson = seasonJson;
        this.seasonKeys = seasonKeys;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        ArrayList arrayList = this.seasonKeys;
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        JSONArray jsonArray;
        Gson gson;
        Type type;
        try {
            JSONObject jsonObject = this.seasonJson;
            // With no season JSON the selection is ignored.
            if (jsonObject == null) {
                return;
            }
            // getJSONArray throws JSONException if the key is absent or its value is not an array;
            // the catch below then returns without touching episodes.
            jsonArray = jsonObject.getJSONArray((String) arrayList.get(position));
            Log.e("position", (String) arrayList.get(position));
            gson = new Gson();
            type = new EpisodeListTypeToken().getType();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            seriesDetailsActivity.episodes = (ArrayList) gson.fromJson(jsonArray.toString(), type);
            Log.e("episodesSize", "" + seriesDetailsActivity.episodes.size());
            Log.e("episodeArray", "" + jsonArray.length());
            // An empty season leaves the list's visibility and previous adapter as they were.
            if (seriesDetailsActivity.episodes.size() != 0) {
                seriesDetailsActivity.binding.episodesList.setVisibility(View.VISIBLE);
                seriesDetailsActivity.episodeAdapter = new EpisodeAdapter(seriesDetailsActivity.getApplicationContext(), seriesDetailsActivity.episodes);
                seriesDetailsActivity.binding.episodesList.setAdapter(seriesDetailsActivity.episodeAdapter);
            }
        } catch (Exception e) {
            // Any parse or adapter error here is only logged.
            Log.e("TAG", "onItemSelected: " + e.getMessage());
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}

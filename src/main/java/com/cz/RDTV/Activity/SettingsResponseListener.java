/*
 * Turns each category response body into a list held in a static AppConstants field, so whatever
 * reads those fields later sees the newest parsed list. Each successful mode first clears the
 * current list object and then replaces the field with Gson's result, which means a body that
 * fails to parse leaves the old list emptied rather than intact. An empty or null body only shows
 * the toast and leaves the list untouched.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One listener class for the three category requests, chosen by mode; errors in every mode only
 * log and toast. In onResponse, mode 0 fills live categories, mode 1 fills movie categories, and
 * any other value fills series categories.
 */
public final class SettingsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Fixed at construction; it picks both the error branch and the response branch.
     */
    public final int mode;
    public final SettingsActivity activity;

    public SettingsResponseListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // All four error branches, including default, log the same message and show the same
        // toast, so mode changes nothing on failure.
        switch (this.mode) {
            case 0:
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            case 2:
            default:
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (this.mode) {
            case 0:
                try {
                    // TextUtils.isEmpty covers both a null and an empty body.
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Gson gson = new Gson();
                    Type type = new SettingsLiveCategoryTypeToken().getType();
                    // Clearing changes the old list object itself, so any holder of that same
                    // reference also sees it empty, even though the field is then pointed at a new
                    // list.
                    AppConstants.liveCategories.clear();
                    // Any Gson exception, or a null field making clear throw, lands in the catch,
                    // which logs and toasts.
                    AppConstants.liveCategories = gson.fromJson(response, type);
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Gson gson2 = new Gson();
                    Type type2 = new SettingsMovieCategoryTypeToken().getType();
                    AppConstants.movieCategories.clear();
                    AppConstants.movieCategories = gson2.fromJson(response, type2);
                    Log.e("CategorySize", AppConstants.movieCategories.size() + "");
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mode 2 and any unknown mode store the raw body on the activity as
                    // seriesCategoriesJson before parsing series categories.
                    activity.seriesCategoriesJson = response;
                    Gson gson3 = new Gson();
                    Type type3 = new SettingsSeriesCategoryTypeToken().getType();
                    AppConstants.seriesCategories.clear();
                    // Parsed from the stored field, which holds the same text as response, so the
                    // raw body stays on the activity even if parsing fails.
                    AppConstants.seriesCategories = gson3.fromJson(activity.seriesCategoriesJson, type3);
                    Log.e("CategorySize", AppConstants.seriesCategories.size() + "");
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}

package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One listener class for four requests chosen by mode; errors in every mode only log and toast. In
 * b(), mode 0 fills live categories, mode 1 fills movie categories, and any other value fills
 * series categories.
 */
public final class SettingsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsResponseListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(settingsActivity, "No response from server", 0).show();
                return;
            case 1:
                int i7 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(settingsActivity, "No response from server", 0).show();
                return;
            case 2:
            default:
                int i9 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(settingsActivity, "No response from server", 0).show();
                return;
            case 3:
                int i10 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                Log.e("volleyError", error.getMessage() + "");
                Toast.makeText(settingsActivity, "No response from server", 0).show();
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                try {
                    // Empty bodies are rejected before parsing, so the shared list keeps its
                    // earlier contents.
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                        return;
                    }
                    String string = response.toString();
                    Gson gson = new Gson();
                    Type type = new SettingsLiveCategoryTypeToken().getType();
                    // The list is cleared first and then replaced, so a parse failure after
                    // clear() leaves it empty. A body of "null" leaves it null, and the next
                    // clear() then throws.
                    AppConstants.liveCategories.clear();
                    AppConstants.liveCategories = (ArrayList) gson.fromJson(string.toString(), type);
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                    return;
                }
            case 1:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                        return;
                    }
                    String string2 = response.toString();
                    Gson gson2 = new Gson();
                    Type type2 = new SettingsMovieCategoryTypeToken().getType();
                    AppConstants.movieCategories.clear();
                    AppConstants.movieCategories = (ArrayList) gson2.fromJson(string2.toString(), type2);
                    // size() throws when Gson returned null; the catch treats that as no response.
                    Log.e("CategorySize", AppConstants.movieCategories.size() + "");
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                    return;
                }
            default:
                int i4 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                        return;
                    }
                    // Mode 2 and any unknown mode store the raw body on the activity as seriesCategoriesJson
                    // before parsing series categories.
                    settingsActivity.seriesCategoriesJson = response.toString();
                    Gson gson3 = new Gson();
                    Type type3 = new SettingsSeriesCategoryTypeToken().getType();
                    AppConstants.seriesCategories.clear();
                    AppConstants.seriesCategories = (ArrayList) gson3.fromJson(settingsActivity.seriesCategoriesJson.toString(), type3);
                    Log.e("CategorySize", AppConstants.seriesCategories.size() + "");
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(settingsActivity.getApplicationContext(), "No response from server", 0).show();
                    return;
                }
        }
    }
}

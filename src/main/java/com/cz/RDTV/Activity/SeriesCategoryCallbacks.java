/*
 * Volley callbacks for SeriesActivity's series category request. A successful body gets a closing
 * "]" if it lacks one and is parsed by Gson into the shared AppConstants.seriesCategories list.
 * Categories named in the activity's hide list are removed, and then the activity builds its
 * category list and fetches series for category "0". Every error kind and every parsing failure
 * shows a "No response from server" toast and hides the loading dialog.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class SeriesCategoryCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final SeriesActivity activity;

    public SeriesCategoryCallbacks(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        SeriesActivity seriesActivity;
        // The three error kinds behave identically.
        switch (this.kind) {
            case 0:
                seriesActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                seriesActivity.hideLoadingDialog();
                break;
            case 1:
                seriesActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                seriesActivity.hideLoadingDialog();
                break;
            default:
                seriesActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                seriesActivity.hideLoadingDialog();
        }

    }

    @Override
    public void onResponse(String response) {
        SeriesActivity seriesActivity = this.activity;

        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                seriesActivity.hideLoadingDialog();
            } else {
                // Close a truncated JSON array
                String json = response;
                json = json.trim();
                // Trimming first keeps trailing whitespace from hiding a closing bracket.
                // "[{...},{...}" becomes "[{...},{...}]", and a complete array is left as it is.
                if (!json.endsWith("]")) {
                    json = json.concat("]");
                }

                Gson gson = new Gson();
                Type type = (new SeriesCategoryListTypeToken()).getType();
                ArrayList<MDFilmCategory> categories = (ArrayList<MDFilmCategory>) gson.fromJson(json.toString(), type);
                // The parsed list is stored globally as the same object, so the removals below
                // change AppConstants.seriesCategories too.
                AppConstants.seriesCategories = categories;
                ArrayList hiddenList = seriesActivity.hideList;
                Iterator iterator = hiddenList.iterator();

                while (iterator.hasNext()) {
                    String hiddenName = (String) iterator.next();

                    for (int index = 0; index < AppConstants.seriesCategories.size(); ++index) {
                        if (hiddenName.equalsIgnoreCase(((MDFilmCategory) AppConstants.seriesCategories.get(index)).category_name)) {
                            categories.remove(index);
                            // Stepping back one keeps the loop on the element that moved into this
                            // slot. With [A, Kids, Kids, B] and a hidden "kids", index 1 is
                            // removed twice and the loop ends with [A, B].
                            index--;
                        }
                    }
                }

                // Categories are set up only after the hidden names are removed; category "0" is
                // then fetched with the flag false.
                seriesActivity.setupCategoryList();
                seriesActivity.fetchSeries("0", false);
            }
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(seriesActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            seriesActivity.hideLoadingDialog();
        }

    }
}

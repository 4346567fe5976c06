/*
 * Volley callbacks for the live TV list screen: kind 0 handles the live category response, and any
 * other kind handles an EPG response. A category response is parsed with Gson into the shared
 * AppConstants.liveCategories list, trimmed of the activity's hidden category names and shown, and
 * then the channels of the first remaining category are requested. An EPG response is parsed into
 * listings whose Base64 titles are decoded and appended, with their start and end times, to the
 * activity's EPG text view. Every failure path shows a "No response from server" toast and hides
 * the loading dialog.
 */
package com.cz.RDTV.Activity;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cz.RDTV.Model.MDEpg;
import com.cz.RDTV.Model.MDEpgArr;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class LiveTvCallbacks implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Chooses which success response this instance handles: 0 for categories, anything else for
     * EPG listings.
     */
    public final int kind;
    public final LiveTvListActivity activity;

    public LiveTvCallbacks(LiveTvListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every kind reacts to a network error the same way: it logs the message, shows a toast on
        // the activity's own context field and hides the loading dialog.
        switch (this.kind) {
            case 0: {
                LiveTvListActivity liveActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(liveActivity.activity, "No response from server", Toast.LENGTH_SHORT).show();
                liveActivity.hideLoadingDialog();
                break;
            }
            case 1: {
                LiveTvListActivity liveActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(liveActivity.activity, "No response from server", Toast.LENGTH_SHORT).show();
                liveActivity.hideLoadingDialog();
                break;
            }
            case 2:
            default: {
                LiveTvListActivity liveActivity = this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                Toast.makeText(liveActivity.activity, "No response from server", Toast.LENGTH_SHORT).show();
                liveActivity.hideLoadingDialog();
            }
        }

    }

    @Override
    public void onResponse(String response) {
        LiveTvListActivity liveActivity;
        switch (this.kind) {
            case 0:
                liveActivity = this.activity;

                try {
                    // An empty or null body counts as no response: a toast is shown and the loader
                    // hidden, and nothing is parsed.
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(liveActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        liveActivity.hideLoadingDialog();
                    } else {
                        String json = response.toString();
                        Gson gson;
                        Type type = (new LiveCategoryListTypeToken()).getType();
                        JsonReader reader = new JsonReader(new StringReader(json));
                        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted
                        // names, instead of throwing.
                        reader.setLenient(true);
                        ArrayList<MDLiveCategory> categories = (ArrayList<MDLiveCategory>) (gson = new Gson()).fromJson(reader, type);
                        // The same list object is stored globally, so the removals below also
                        // change AppConstants.liveCategories.
                        AppConstants.liveCategories = categories;
                        // Drop the categories the user has hidden
                        ArrayList hiddenCategories = liveActivity.hiddenCategories;
                        Iterator iterator = hiddenCategories.iterator();

                        while (iterator.hasNext()) {
                            String hiddenName = (String) iterator.next();

                            // The size bound and the lookups read the global list, which is the
                            // list that remove shortens, so each removal shifts the later entries
                            // down by one.
                            for (int index = 0; index < AppConstants.liveCategories.size(); ++index) {
                                if (hiddenName.equalsIgnoreCase(((MDLiveCategory) AppConstants.liveCategories.get(index)).category_name)) {
                                    categories.remove(index);
                                }
                            }
                        }

                        liveActivity.showCategories(categories);

                        Log.e("CategorySize", "" + AppConstants.liveCategories.size());
                        // The first remaining category is loaded at once; if the array is empty or
                        // every category was hidden, get(0) throws and the catch below reports no
                        // response.
                        liveActivity.loadChannels((categories.get(0)).category_id, false);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(liveActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    liveActivity.hideLoadingDialog();
                }
                break;
            // Any kind other than 0 parses EPG listings.
            default:
                liveActivity = this.activity;

                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(liveActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        liveActivity.hideLoadingDialog();
                    } else {
                        String json = response.toString();
                        String title = "";
                        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:MM");
                        // The EPG body is read by plain Gson, without the lenient reader used for
                        // categories, and a null result skips the listing.
                        MDEpgArr epgArr = (MDEpgArr) (new Gson()).fromJson(json, MDEpgArr.class);
                        if (epgArr != null) {
                            for (MDEpg epg : epgArr.epg_listings) {
                                // EPG titles arrive Base64-encoded
                                byte[] titleBytes = Base64.decode(epg.title, Base64.DEFAULT);

                                // Errors from date parsing or text decoding are logged and skip
                                // only this entry.
                                try {
                                    // Start and end must look like "yyyy-MM-dd HH:mm:ss"; a start
                                    // at 13:05:00 is then shown as 1:05, a 12-hour time with no
                                    // AM/PM marker.
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date startDate = inputFormat.parse(epg.start);
                                    Date endDate = inputFormat.parse(epg.end);

                                    SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
                                    String startTime = timeFormat.format(startDate);
                                    String endTime = timeFormat.format(endDate);

                                    // The decoded bytes are read as UTF-8, and the entry is
                                    // appended as a line such as "1:05 - 2:00 News" followed by a
                                    // blank line; nothing here clears earlier text.
                                    title = (new String(titleBytes, "UTF-8"));

                                    ((TextView) liveActivity.binding.epgText).append(startTime + " - " + endTime + " " + title + "\n\n");
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        Log.e("epgError", "" + e);
                                    } catch (Exception nested) {
                                        nested.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(liveActivity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    liveActivity.hideLoadingDialog();
                }
        }

    }
}

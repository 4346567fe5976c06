/*
 * Handles failed Volley requests from the films screen by logging the error message, showing a "No
 * response from server" toast and hiding the loader so the screen does not stay busy. Both
 * branches of the action switch do the same thing, so the action code has no effect on the
 * outcome.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FilmsErrorListener implements Response.ErrorListener {

    public final FilmsActivity activity;
    public final int action;

    public FilmsErrorListener(FilmsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FilmsActivity filmsActivity = activity;
        switch (action) {
            case 0:
                // Prefixing "" turns a null error message into the text "null", so Log.e always
                // receives a string.
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(filmsActivity, "No response from server", Toast.LENGTH_SHORT).show();
                filmsActivity.hideLoading();
                break;
            default:
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(filmsActivity, "No response from server", Toast.LENGTH_SHORT).show();
                filmsActivity.hideLoading();
                break;
        }
    }
}

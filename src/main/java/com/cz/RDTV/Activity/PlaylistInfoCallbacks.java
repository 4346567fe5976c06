/*
 * Volley callbacks for the playlist info request. On success, the raw body is stored as the
 * activity's deviceId and parsed into AppConstants.playlistInfo. The body is then checked for an
 * auth value of 0 or an "expired" status, and either one sets the global playlistExpired flag and
 * shows the expired dialog. Errors show a toast, and with kind 1 they also dismiss MainActivity's
 * dialog.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.widget.Toast;

import com.cz.RDTV.Model.MDPlaylistInfo;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;

/**
 * With kind 1 the activity must be a MainActivity, and with any other kind a SplashActivity. The
 * cast fails otherwise.
 */
public final class PlaylistInfoCallbacks implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final AppCompatActivity activity;

    public PlaylistInfoCallbacks(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast toast;
        switch (this.kind) {
            case 1:
                MainActivity mainActivity = (MainActivity) this.activity;
                Log.e("volleyError", "" + volleyError.getMessage());
                toast = Toast.makeText(mainActivity, "No response from server", Toast.LENGTH_SHORT);
                toast.show();
                // Only the MainActivity path dismisses a dialog; the SplashActivity path just logs
                // and shows a toast.
                mainActivity.dismissDialog();
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                Log.e("volleyError", "performSellerLogin: " + volleyError.getMessage());
                Toast.makeText(splashActivity, "No response from server", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(String response) {
        // The success path always treats the activity as MainActivity, whatever kind is.
        MainActivity mainActivity = (MainActivity) this.activity;

        try {
            mainActivity.deviceId = response;
            Gson gson = new Gson();
            Type type = (new PlaylistInfoTypeToken()).getType();
            AppConstants.playlistInfo = (MDPlaylistInfo) gson.fromJson(mainActivity.deviceId, type);
            // playlistInfoLoaded is set as soon as parsing succeeds, before the expiry checks.
            AppConstants.playlistInfoLoaded = true;
            MDPlaylistInfo.UserInfo userInfo = AppConstants.playlistInfo.user_info;
            // user_info must be present: a null value throws, and the catch dismisses the dialog
            // without clearing playlistLoadPending.
            if (userInfo.auth == 0) {
                AppConstants.playlistExpired = true;
                mainActivity.showPlaylistExpiredDialog();
            } else if (userInfo.status.equalsIgnoreCase("Expired") || AppConstants.playlistInfo.user_info.status.equalsIgnoreCase("expired")) {
                AppConstants.playlistExpired = true;
                mainActivity.showPlaylistExpiredDialog();
            }

            // playlistLoadPending is cleared only when parsing and the checks finish without an
            // exception, whether or not the playlist is expired.
            mainActivity.playlistLoadPending = false;
        } catch (Exception e) {
            Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
            mainActivity.dismissDialog();
        }

    }
}

/*
 * Handles a seller login response on the splash screen. It parses the JSON into MDPlaylistInfo and
 * stores the base URL, the playlist key, the Xtream flag, and the user's name, password, expiry
 * date and status in preferences. It then opens MainActivity and closes the splash activity. Any
 * exception along the way, such as unparseable JSON or a missing user_info, is logged and shown as
 * a short toast, and the splash screen stays open.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.cz.RDTV.Model.MDPlaylistInfo;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class SellerLoginListener implements Response.Listener<String> {
    public final SplashActivity activity;
    public final String baseUrl;
    public final String playlistKey;

    public SellerLoginListener(SplashActivity activity, String baseUrl, String playlistKey) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.playlistKey = playlistKey;
    }

    @Override
    public final void onResponse(String response) {
        String baseUrl = this.baseUrl;
        String playlistKey = this.playlistKey;
        int ZERO_VALUE;

        SplashActivity self = activity;
        ZERO_VALUE = SplashActivity.ZERO_VALUE;
        try {
            MDPlaylistInfo seller = new Gson().fromJson(
                    response, new TypeToken<MDPlaylistInfo>() {
                    }.getType());
            // Every preference is written before the next screen starts; a failure partway through
            // leaves the earlier values already written.
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, "url", baseUrl);
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, AppConstants.playlistKey, playlistKey);
            // commit writes synchronously. FilmsActivity reads this flag to decide whether to
            // build player_api URLs with the stored credentials.
            com.cz.RDTV.Utlis.SettingsHelper.getPrefs(self).edit().putBoolean(AppConstants.xtreamKey, true).commit();
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, AppConstants.usernameKey, seller.user_info.username);
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, AppConstants.passwordKey, seller.user_info.password);
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, AppConstants.expDateKey, seller.user_info.exp_date);
            com.cz.RDTV.Utlis.SettingsHelper.putStringPref(self, AppConstants.statusKey, seller.user_info.status);
            self.startActivity(new Intent(self, MainActivity.class));
            self.finish();
        } catch (Exception e) {
            String str = "performSellerLogin: " + e.getMessage();
            Log.d("TAG", str);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(self, "No response from server", 0).show();
        }


    }
}

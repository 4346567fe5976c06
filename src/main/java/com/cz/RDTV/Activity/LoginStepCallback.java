/*
 * Handles the two chained steps that follow LoginCallback. Step 0 takes the device registration
 * reply, stores and shows the device key, and enqueues the user list request with a new step 1
 * callback carrying the same credentials and flag. Step 1 caches the user list on SplashActivity
 * and applies the playlist choice. It then opens MainActivity, shows the account screen, or shows
 * the menu, depending on whether both credentials are present and on openMain. A failure at either
 * step cancels the call, logs it and shows the welcome dialog.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.cz.RDTV.API.JsonResponse;
import com.cz.RDTV.API.UserJsonResponse;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginStepCallback implements Callback {
    // 0 handles the device registration response, 1 handles the user list response
    public final int step;
    public final SplashActivity activity;
    /**
     * Read only in step 1 when both credentials are present: true opens MainActivity, false shows
     * the account layout.
     */
    public final boolean openMain;
    public final String password;
    public final String username;

    public LoginStepCallback(SplashActivity activity, String username, String password, boolean openMain, int step) {
        this.step = step;
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.openMain = openMain;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.step) {
            case 0:
                SplashActivity splashActivity = this.activity;
                call.cancel();
                StringBuilder sb = new StringBuilder();
                Log.e("error", sb + throwable.getMessage());
                splashActivity.showAlertDialog("Welcome", "Please continue!");
                return;
            default:
                SplashActivity splashActivity2 = this.activity;
                call.cancel();
                StringBuilder sb2 = new StringBuilder();
                Log.e("error", sb2 + throwable.getMessage());
                splashActivity2.showAlertDialog("Welcome", "Please continue");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.step;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                Log.e("responese", response + "");
                // The body is read before the success check; only the successful branch
                // dereferences it.
                JsonResponse jsonResponse = (JsonResponse) response.body();
                if (response.isSuccessful()) {
                    Log.e("responese", response.body() + "");
                    // The device key is saved under "device_key" before the next request, which
                    // reuses the backupApiService that LoginCallback set on the activity.
                    SettingsHelper.putStringPref(splashActivity, "device_key", jsonResponse.data.device_key);
                    splashActivity.binding.deviceKeyText.setText(jsonResponse.data.device_key);
                    splashActivity.backupApiService.userList(splashActivity.deviceId, "RDTVAndroidTv").enqueue(new LoginStepCallback(splashActivity, this.username, this.password, this.openMain, 1));
                    return;
                }
                splashActivity.showAlertDialog("Welcome", "Please continue");
                return;
            default:
                UserJsonResponse userJsonResponse = (UserJsonResponse) response.body();
                // Cached even for an unsuccessful response, so the activity may hold null here;
                // LoginCallback checks this field for null before reusing it.
                splashActivity.userResponse = userJsonResponse;
                if (!response.isSuccessful()) {
                    splashActivity.showAlertDialog("Welcome", "Please continue");
                    return;
                }
                SplashActivity.selectPlaylist(splashActivity, userJsonResponse, this.username, this.password);
                // Both credentials are required for the MainActivity and account-screen outcomes;
                // if either is empty, the menu is shown instead.
                if (!TextUtils.isEmpty(this.username) && !TextUtils.isEmpty(this.password)) {
                    boolean z = this.openMain;
                    if (z) {
                        if (z) {
                            Intent intent = new Intent(splashActivity, MainActivity.class);
                            splashActivity.startActivity(intent);
                            splashActivity.finish();
                            return;
                        }
                        return;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE: the loading, menu and login views are
                    // hidden before the account layout is shown.
                    splashActivity.binding.loadingLayout.setVisibility(8);
                    splashActivity.binding.menuLayout.setVisibility(8);
                    splashActivity.binding.loginLayout.setVisibility(8);
                    TextView textView = splashActivity.binding.accountCareText;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Customer Care Whatsapp No. ");
                    String infoKey = AppConstants.KEY_WEBSITE_INFO;
                    // Appends the website info that LoginCallback stored, or an empty string if it
                    // was never set.
                    sb.append(SettingsHelper.getPrefs(splashActivity).getString(infoKey, ""));
                    textView.setText(sb.toString());
                    splashActivity.binding.accountLayout.setVisibility(0);
                    splashActivity.binding.accountLayout.requestFocus();
                    // Focus moves to the layout and then to the continue button, so a remote's
                    // select key lands on it.
                    splashActivity.binding.continueButton.requestFocus();
                    return;
                }
                TextView textView2 = splashActivity.binding.premiumCareText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Customer Care Whatsapp No. ");
                String infoKey2 = AppConstants.KEY_WEBSITE_INFO;
                sb2.append(SettingsHelper.getPrefs(splashActivity).getString(infoKey2, ""));
                textView2.setText(sb2.toString());
                splashActivity.binding.loadingLayout.setVisibility(8);
                splashActivity.binding.menuLayout.setVisibility(0);
                // Menu path for missing credentials: focus lands on the show-login button.
                splashActivity.binding.menuLayout.requestFocus();
                splashActivity.binding.showLoginButton.requestFocus();
                return;
        }
    }
}

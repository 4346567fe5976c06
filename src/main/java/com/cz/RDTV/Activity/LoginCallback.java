/*
 * Handles the reply to SplashActivity's first login request, which returns account details,
 * service URLs and an expiry date. On success it saves the whole response as JSON. It then either
 * hands off to a seller login over Volley, or stores the URLs and credentials, fills the splash
 * screen's account texts, and continues with device registration through LoginStepCallback. When a
 * user list is already cached, a user login opens MainActivity instead. A false status shows a
 * non-cancelable Retry / Close App dialog. HTTP or network failure shows a toast for a
 * user-started login and a dialog otherwise.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.API.UserJsonResponse;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback {
    public final SplashActivity activity;
    /**
     * True when the login came from the user login form. It picks a toast or a dialog on failure,
     * and decides whether a cached user list can open MainActivity directly.
     */
    public final boolean fromUserLogin;
    public final String password;
    public final String sellerKey;
    public final String username;

    public LoginCallback(SplashActivity activity, String sellerKey, String username, String password, boolean fromUserLogin) {
        this.activity = activity;
        this.sellerKey = sellerKey;
        this.username = username;
        this.password = password;
        this.fromUserLogin = fromUserLogin;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Cancels the call before reporting; the error message is only logged.
        call.cancel();
        StringBuilder sb = new StringBuilder();
        Log.e("error", sb + throwable.getMessage());
        if (this.fromUserLogin) {
            Toast.makeText(this.activity, "Please try again !", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.showAlertDialog("Welcome", "Please continue!");
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        StringBuilder sb = new StringBuilder();
        sb.append(response);
        sb.append(" ");
        SplashActivity splashActivity = this.activity;
        sb.append(splashActivity.deviceId);
        Log.e("responese", sb.toString());
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) response.body();
        // Non-2xx responses skip to the failure messages at the end.
        if (response.isSuccessful()) {
            // A null status counts as success; only an explicit false leads to the alert dialog.
            if (customBaseUrlResponse.getStatus() == null || customBaseUrlResponse.getStatus().booleanValue()) {
                Log.e("responese", response.body() + "");
                String mobileUrl = customBaseUrlResponse.getMobileUrl();
                // Appends a trailing slash (for example "api" becomes "api/") because this value
                // is the base URL for the Retrofit client built below.
                if (!mobileUrl.endsWith("/")) {
                    mobileUrl = mobileUrl + "/";
                }
                String expiryDate = customBaseUrlResponse.getData().getExpiryDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MMM/yyyy");
                // Stays the text "null" if the expiry date is missing or not in yyyy-MM-dd form,
                // since any parse exception is swallowed.
                String formattedExpiry = "null";
                try {
                    // Reformats year-month-day into day/abbreviated month/year using the default
                    // locale.
                    formattedExpiry = simpleDateFormat2.format(simpleDateFormat.parse(expiryDate));
                } catch (Exception unused) {
                }
                // Saved before any branch, so LiveTvActivity can later read the homepage icons and
                // image base URL from it.
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_BASE_URL_RESPONSE, new Gson().toJson(customBaseUrlResponse).toString());
                // The seller path needs both the seller flag and a non-empty seller key; otherwise
                // control falls through to the normal setup.
                if (customBaseUrlResponse.getSellerID()) {
                    String sellerKey = this.sellerKey;
                    if (!TextUtils.isEmpty(sellerKey)) {
                        final String sellerMobileUrl = customBaseUrlResponse.getMobileUrl();
                        customBaseUrlResponse.getData().getDeviceId();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("performSellerLogin ");
                        // Uses the raw mobile URL, not the slash-normalized one, and adds its own
                        // "/" before player_api.php.
                        final String baseUrl = sellerMobileUrl;
                        sb2.append(baseUrl);
                        Log.e("TAG", sb2.toString());
                        // Username and password are URL-encoded so characters such as "&" or
                        // spaces cannot break the query string.
                        String loginUrl = baseUrl + "/player_api.php?action=&username=" + Uri.encode(this.username) + "&password=" + Uri.encode(this.password);
                        final SplashActivity sellerActivity = this.activity;
                        // Method 1 is a POST in Volley. The reply goes to SellerLoginListener and
                        // errors go to PlaylistInfoCallbacks with selector 2.
                        StringRequest request = new StringRequest(1, loginUrl, new SellerLoginListener(sellerActivity, sellerMobileUrl, sellerKey), new PlaylistInfoCallbacks(sellerActivity, 2));
                        RequestQueue requestQueue = Volley.newRequestQueue(sellerActivity);
                        // Sets a 5000 ms timeout with Volley's default retry count and backoff
                        // multiplier.
                        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(request);
                        // Returns early, so the preferences and screen texts below are not written
                        // on this path.
                        return;
                    }
                }
                // Stored with the trailing slash added above.
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_MOBILE_URL, mobileUrl);
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_WEBSITE_URL, customBaseUrlResponse.getWebsiteUrl());
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_WEBSITE_INFO, customBaseUrlResponse.getWebsiteInfo());
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_USER_ID, customBaseUrlResponse.getUserId());
                SettingsHelper.putStringPref(splashActivity, AppConstants.KEY_USER_PASSWORD, customBaseUrlResponse.getUser_password());
                // The primary and secondary copies of the expiry and website texts get identical
                // values.
                splashActivity.binding.expiryText.setText("Your account valid date will be ended in " + formattedExpiry + " , please Manage Your Playlist at");
                splashActivity.binding.expiryTextSecondary.setText("Your account valid date will be ended in " + formattedExpiry + " , please Manage Your Playlist at");
                splashActivity.binding.websiteUrlText.setText(customBaseUrlResponse.getWebsiteUrl());
                splashActivity.binding.websiteUrlTextSecondary.setText(customBaseUrlResponse.getWebsiteUrl());
                splashActivity.binding.deviceIdText.setText(splashActivity.deviceId);
                splashActivity.binding.userIdText.setText(customBaseUrlResponse.getUserId());
                splashActivity.binding.passwordText.setText(customBaseUrlResponse.getUser_password());
                if (this.fromUserLogin) {
                    // A user list cached on the activity by an earlier LoginStepCallback lets a
                    // user login skip device registration and go straight to MainActivity.
                    UserJsonResponse userJsonResponse = splashActivity.userResponse;
                    if (userJsonResponse != null) {
                        SplashActivity.selectPlaylist(splashActivity, userJsonResponse, this.username, this.password);
                        Intent intent = new Intent(splashActivity, MainActivity.class);
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                        return;
                    }
                    // Builds a client against the mobile URL. The registration reply goes to
                    // LoginStepCallback step 0, which then requests the user list.
                    splashActivity.backupApiService = APIClient.dynamicClient(mobileUrl).create(APIInterface.class);
                    splashActivity.backupApiService.addID(splashActivity.deviceId, "android", "RDTVAndroidTv").enqueue(new LoginStepCallback(splashActivity, this.username, this.password, this.fromUserLogin, 0));
                    return;
                }
                // Same registration chain as above, for a login not started by the user.
                splashActivity.backupApiService = APIClient.dynamicClient(mobileUrl).create(APIInterface.class);
                splashActivity.backupApiService.addID(splashActivity.deviceId, "android", "RDTVAndroidTv").enqueue(new LoginStepCallback(splashActivity, this.username, this.password, this.fromUserLogin, 0));
                return;
            }
            // Status false: the server message is shown in a dialog the user must answer with
            // Retry or Close App.
            AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity).setTitle("Alert");
            String message = "" + customBaseUrlResponse.getMsg();
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new LoginRetryDialogClickListener(this, 1));
            builder.setNegativeButton("Close App", new LoginRetryDialogClickListener(this, 0));
            builder.create().show();
            return;
        }
        // Reached for a non-successful HTTP status.
        if (this.fromUserLogin) {
            Toast.makeText(splashActivity, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
        } else {
            splashActivity.showAlertDialog("Welcome", "Please continue");
        }
    }
}

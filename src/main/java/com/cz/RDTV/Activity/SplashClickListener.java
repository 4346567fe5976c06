/*
 * Single click handler for the splash screen. The action code fixed at construction decides what a
 * click does: switch between the menu and login panes, open MainActivity, check the login fields
 * before asking the activity to fetch the base URL, or send a logout request. It works directly on
 * the activity's binding, preferences and backupApiService, so these must be ready before any
 * click arrives.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.cz.RDTV.Model.request.LogoutRequest;
import com.cz.RDTV.Utlis.AppConstants;

public final class SplashClickListener implements View.OnClickListener {

    private final int action;
    private final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                activity.binding.loginLayout.setVisibility(View.GONE);
                activity.binding.menuLayout.setVisibility(View.VISIBLE);
                // Focusing the layout first and then the show-login button leaves D-pad focus on
                // that button.
                activity.binding.menuLayout.requestFocus();
                activity.binding.showLoginButton.requestFocus();
                break;

            case 0:
                // Opens the home screen and finishes the splash, so back from the home screen does
                // not return here.
                Intent mainIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
                break;

            case 1:
                activity.binding.menuLayout.setVisibility(View.GONE);
                activity.binding.loginLayout.setVisibility(View.VISIBLE);
                // Focus moves through the layout to the username field, ready for input.
                activity.binding.loginLayout.requestFocus();
                activity.binding.usernameInput.requestFocus();
                break;

            case 3:
                final EditText usernameInput = activity.binding.usernameInput;
                final EditText passwordInput = activity.binding.passwordInput;
                final EditText urlInput = activity.binding.urlInput;

                String userId = usernameInput.getText().toString();
                String password = passwordInput.getText().toString();

                // The user ID is checked before the password, so with both empty only the user ID
                // message appears. When both are filled, the URL field is passed as typed, which
                // may be empty, and the break skips the toast.
                String errorMessage = "";
                if (TextUtils.isEmpty(userId)) {
                    errorMessage = "Please Enter User ID First !";
                } else if (TextUtils.isEmpty(password)) {
                    errorMessage = "Please Enter Password First !";
                }else {
                    activity.fetchDynamicBaseUrl(userId, password, urlInput.getText().toString(), true);
                    break;
                }

                Toast toast = Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT);
                toast.show();
                break;

            case 4:
                String deviceId = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.DEVICE_ID_KEY, "");
                String userId2 = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.KEY_USER_ID, "");
                // The logout request carries the stored device ID, the stored user ID and the
                // platform "android". The callback with code 7 handles the reply.
                activity.backupApiService.logoutUser(new LogoutRequest(deviceId, userId2, "android")).enqueue(new com.cz.RDTV.PrefsCallback(activity, 7));
                // The button is disabled for 500 ms to block repeat taps, and ViewReenableTask
                // action 0 turns it back on.
                view.setEnabled(false);
                view.postDelayed(new ViewReenableTask(view, 0), 500);
                break;

            default:
                // Any unknown action code behaves like action 0.
                Intent defaultIntent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(defaultIntent);
                this.activity.finish();
                break;
        }
    }
}

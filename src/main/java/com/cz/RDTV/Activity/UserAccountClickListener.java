/*
 * Click handler for the account screen. The action code given at construction selects going back,
 * copying the device ID or device key to the clipboard, logging out, or opening the support
 * website in a browser. Copying the device ID and logging out disable the clicked view for 500 ms
 * through ViewReenableTask.
 */
package com.cz.RDTV.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.Model.request.LogoutRequest;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

public final class UserAccountClickListener implements View.OnClickListener {

    private final int action;
    private final UserAccount account;

    public UserAccountClickListener(UserAccount account, int action) {
        this.action = action;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                account.onBackPressed();
                break;

            case 2:
                ClipboardManager deviceClipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the activity's deviceId field. Action 3 copies the text currently shown
                // in the key view instead.
                deviceClipboard.setPrimaryClip(ClipData.newPlainText("device_id", account.deviceId));
                Toast.makeText(account, "Copied to Clip board", Toast.LENGTH_SHORT).show();
                view.setEnabled(false);
                view.postDelayed(new ViewReenableTask(view, 2), 500);
                break;

            case 3:
                ClipboardManager keyClipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
                keyClipboard.setPrimaryClip(ClipData.newPlainText("device_key", account.binding.deviceKeyText.getText().toString()));
                Toast.makeText(account, "Copied to Clip board", Toast.LENGTH_SHORT).show();
                break;

            case 1:
                String deviceId = account.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.DEVICE_ID_KEY, "");
                String userId = account.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.KEY_USER_ID, "");
                // Logout sends the stored device and user IDs through the account's apiService.
                // The callback with code 8 handles the reply.
                account.apiService.logoutUser(new LogoutRequest(deviceId, userId, "android")).enqueue(new com.cz.RDTV.PrefsCallback(account, 8));
                view.setEnabled(false);
                view.postDelayed(new ViewReenableTask(view, 1), 500);
                break;

            default:
                final String web = SettingsHelper.getStringPrefOrDefault(account, AppConstants.KEY_WEBSITE_URL, "https://support.example/v2/");
                String url = web;
                if (!web.startsWith("http://") && !web.startsWith("https://")) {
                    url = "http://" + web;
                }
                final Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                account.startActivity(myIntent);
                break;
        }
    }
}

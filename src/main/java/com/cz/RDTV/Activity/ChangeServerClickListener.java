/*
 * Handles a click on MainActivity's change-server control. With a saved playlist URL, it either
 * shows an expiry dialog or opens ChangeServerActivity for result code 123. Without a URL, it
 * shows a message dialog with the user's website, MAC address and device key when all of them are
 * known, and a short toast otherwise.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

public final class ChangeServerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ChangeServerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Stored before any branch, so the activity records the clicked view even when only a
        // toast appears.
        mainActivity.focusedView = view;
        if (!SettingsHelper.getPrefs(mainActivity).getString("url", "").equalsIgnoreCase("")) {
            // The playlist-expired dialog needs loaded playlist info with server info as well as
            // the flag; if any of these is missing, account expiry is checked next.
            if (AppConstants.playlistInfo != null && AppConstants.playlistInfo.server_info != null && AppConstants.playlistExpired) {
                mainActivity.showPlaylistExpiredDialog();
            } else if (AppConstants.accountExpired) {
                mainActivity.showAccountExpiredDialog();
            } else {
                Intent changeServerIntent = new Intent(mainActivity, ChangeServerActivity.class);
                // Started for a result with code 123, while the settings screen in
                // MainMenuClickListener uses 456.
                mainActivity.startActivityForResult(changeServerIntent, 123);
            }
        } else if (!TextUtils.isEmpty(mainActivity.userConfig.getWebsiteUrl()) && mainActivity.userConfig.getData() != null && !TextUtils.isEmpty(mainActivity.userConfig.getData().getMacAddress()) && !TextUtils.isEmpty(mainActivity.userConfig.getData().getDeviceId())) {
            mainActivity.disableFocus();
            mainActivity.currentDialog = MessageDialogFragment.newInstance("Alert", "Please add your playlist from " + mainActivity.userConfig.getWebsiteUrl() + "\nYour MAC Address: " + mainActivity.userConfig.getData().getMacAddress() + "\nDevice Key: " + mainActivity.userConfig.getData().getDeviceId());
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(mainActivity.binding.dialogContainer.getId(), mainActivity.currentDialog, "showPlayListExpiryDialog");
            transaction.commitAllowingStateLoss();
        } else {
            Toast toast = Toast.makeText(mainActivity, "Please Select a play list", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

/*
 * Handles clicks on MainActivity's main menu, with kind choosing the target: 0 opens settings for
 * result 456, 1 the series screen, 2 the films screen and any other value the live TV list. Every
 * kind first records the clicked view on the activity. Kinds other than 0 pass the same gate. With
 * a saved playlist URL, a playlist-expired or account-expired flag shows the matching dialog, and
 * otherwise the screen opens. With no URL, a message dialog showing the website, MAC address and
 * device key appears when all are present, and otherwise a toast asks for a playlist.
 */
package com.cz.RDTV.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                mainActivity = this.activity;
                // Settings opens without any playlist or expiry check.
                mainActivity.focusedView = view;
                Intent settingsIntent = new Intent(mainActivity, SettingsActivity.class);
                // Request code 456 identifies the settings screen's result to MainActivity.
                mainActivity.startActivityForResult(settingsIntent, 456);
                return;
            case 1:
                mainActivity = this.activity;
                mainActivity.focusedView = view;
                // A missing "url" preference falls back to the default, so missing and empty are
                // handled alike as no playlist.
                if (!SettingsHelper.getPrefs(mainActivity).getString("url", "").equalsIgnoreCase("")) {
                    // Unlike the change-server listener, playlistExpired alone is enough here, and
                    // playlist info need not be loaded.
                    if (AppConstants.playlistExpired) {
                        mainActivity.showPlaylistExpiredDialog();
                    } else if (AppConstants.accountExpired) {
                        mainActivity.showAccountExpiredDialog();
                    } else {
                        Intent seriesIntent = new Intent(mainActivity, SeriesActivity.class);
                        // Started with startActivity rather than for a result, so MainActivity
                        // gets no result back from this screen.
                        mainActivity.startActivity(seriesIntent);
                    }
                } else if (!TextUtils.isEmpty(mainActivity.userConfig.getWebsiteUrl()) && mainActivity.userConfig.getData() != null && !TextUtils.isEmpty(mainActivity.userConfig.getData().getMacAddress()) && !TextUtils.isEmpty(mainActivity.userConfig.getData().getDeviceId())) {
                    mainActivity.disableFocus();
                    mainActivity.currentDialog = MessageDialogFragment.newInstance("Alert", "Please add your playlist from " + mainActivity.userConfig.getWebsiteUrl() + "\nYour MAC Address: " + mainActivity.userConfig.getData().getMacAddress() + "\nDevice Key: " + mainActivity.userConfig.getData().getDeviceId());
                    androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The message dialog replaces whatever is in the dialog container, under the
                    // tag also used for playlist expiry. commitAllowingStateLoss lets it commit
                    // even after the activity's state is saved, at the cost of losing it on
                    // restore.
                    transaction.replace(mainActivity.binding.dialogContainer.getId(), mainActivity.currentDialog, "showPlayListExpiryDialog");
                    transaction.commitAllowingStateLoss();
                } else {
                    // With no URL and incomplete device details, only a short toast is shown.
                    Toast toast = Toast.makeText(mainActivity, "Please Select a play list", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            case 2:
                mainActivity = this.activity;
                mainActivity.focusedView = view;
                // The films branch repeats the series gate and differs only in the activity it
                // opens.
                if (!SettingsHelper.getPrefs(mainActivity).getString("url", "").equalsIgnoreCase("")) {
                    if (AppConstants.playlistExpired) {
                        mainActivity.showPlaylistExpiredDialog();
                    } else if (AppConstants.accountExpired) {
                        mainActivity.showAccountExpiredDialog();
                    } else {
                        Intent filmsIntent = new Intent(mainActivity, FilmsActivity.class);
                        mainActivity.startActivity(filmsIntent);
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
                return;
            default:
                mainActivity = this.activity;
                mainActivity.focusedView = view;
                // Any other kind, including the live TV button, uses the same gate and opens
                // LiveTvListActivity.
                if (!SettingsHelper.getPrefs(mainActivity).getString("url", "").equalsIgnoreCase("")) {
                    if (AppConstants.playlistExpired) {
                        mainActivity.showPlaylistExpiredDialog();
                    } else if (AppConstants.accountExpired) {
                        mainActivity.showAccountExpiredDialog();
                    } else {
                        Intent liveTvIntent = new Intent(mainActivity, LiveTvListActivity.class);
                        mainActivity.startActivity(liveTvIntent);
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
}

/*
 * Starts downloading a playlist into the app's cache directory for ChangeServerActivity and shows
 * a blank loading dialog while the download runs. The request carries an ActivityTask with the
 * cache file name and id prefix. Its listener is a fresh PlaylistDownloader whose
 * onDownloadComplete dismisses the dialog.
 */
package com.cz.RDTV.Activity;

import android.widget.FrameLayout;

import listeners.DownloadEventCallback;
import listeners.DownloadStateCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cz.RDTV.Dailog.BlankDialogFragment;

import config.DownloadConfig;
import downloads.DownloadRequest;
import listeners.DownloadListener;

public final class PlaylistDownloader implements DownloadListener {
    public final ChangeServerActivity activity;

    public PlaylistDownloader(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        ChangeServerActivity.dismissDialog(activity);
    }

    public void startDownload(String url, String playlistName, Integer idPrefix) {
        // For example, name "tv" with a URL ending in "list.m3u" gives "tv.m3u"; any other ending,
        // query strings included, gives "tv.m3u8".
        String fileName = playlistName + ((!url.endsWith(".m3u")) ? ".m3u8" : ".m3u");
        ChangeServerActivity activity = this.activity;
        activity.disableFocus();

        activity.dialog = BlankDialogFragment.newInstance();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(((FrameLayout) activity.binding.dialogContainer).getId(), activity.dialog, "showLoadingDialog");
        // commitAllowingStateLoss lets the dialog be shown even after the activity's state has
        // been saved, where commit would throw.
        transaction.commitAllowingStateLoss();

        String cacheDir = activity.getCacheDir().getPath();
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        request.dirPath = cacheDir;
        request.fileName = fileName;

        // The shared timeout is set lazily to 20000 on first use
        DownloadConfig config = DownloadConfig.INSTANCE;
        if (config.timeout == 0) {
            synchronized (DownloadConfig.class) {
                // The second check inside the lock lets only one thread set the value, and a
                // nonzero timeout set elsewhere is kept.
                if (config.timeout == 0) {
                    config.timeout = 20000;
                }
            }
        }
        request.timeout = config.timeout;
        request.settings = DownloadRequest.defaultSettings();
        request.extra = null;
        request.stateCallback = new DownloadStateCallback(3);
        request.listener = new PlaylistDownloader(activity);
        request.eventCallback = new DownloadEventCallback();
        request.start(new ActivityTask(activity, fileName, idPrefix, 0));
    }
}

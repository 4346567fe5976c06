/*
 * Hands a cached playlist file to a PlaylistLoader on a new thread, or closes the host's loading
 * dialog when the file is missing. The type field picks the host: 0 means a ChangeServerActivity
 * and any other value a MainActivity. The same type also steers onLoadFailed, so host and type
 * must agree or the casts throw ClassCastException.
 */
package com.cz.RDTV.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public final class ActivityTask implements downloads.DownloadTask {
    public final int type;
    public final AppCompatActivity activity;
    public final String fileName;
    /**
     * Passed unchanged to PlaylistLoader, which writes it in front of each stream counter to form
     * stream ids.
     */
    public final Integer idPrefix;

    public ActivityTask(AppCompatActivity activity, String fileName, Integer idPrefix, int type) {
        this.type = type;
        this.activity = activity;
        this.fileName = fileName;
        this.idPrefix = idPrefix;
    }

    public final void launchCachedPlaylist() {
        Integer idPrefix = this.idPrefix;
        String fileName = this.fileName;
        AppCompatActivity host = this.activity;
        // Type 0 maps to loader type 0, and every other type maps to loader type 1.
        switch (type) {
            case 0:
                {
                    ChangeServerActivity activity = (ChangeServerActivity)host;
                    File file = new File(activity.getCacheDir().getPath() + "/" + fileName);
                    if (file.exists()) {
                        // Parsing runs on a new thread. A missing file is skipped silently and the
                        // loading dialog is closed.
                        new Thread(new PlaylistLoader(activity, file, idPrefix, 0)).start();
                        // The file is only marked for deletion when the VM exits, so the loader
                        // thread started above can still read it.
                        file.deleteOnExit();
                    } else {
                        onLoadFailed();
                    }

                    break;
                }
            default:
                {
                    MainActivity activity = (MainActivity)host;
                    File file = new File(activity.getCacheDir().getPath() + "/" + fileName);
                    if (file.exists()) {
                        new Thread(new PlaylistLoader(activity, file, idPrefix, 1)).start();
                        file.deleteOnExit();
                    } else {
                        onLoadFailed();
                    }

                }
        }
    }

    public final void onLoadFailed() {
        AppCompatActivity host = this.activity;
        switch (type) {
            case 0:
                ChangeServerActivity.dismissDialog((ChangeServerActivity) host);
                break;
            default:
                ((MainActivity) host).dismissDialog();
        }
    }
}

package com.cz.RDTV.Activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Mode 0 closes the splash screen. Others dismiss the dialog and open the main menu, not signing in
 * again.
 */
public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                activity.finish();
                return;
            default:
                dialogInterface.cancel();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
        }
    }
}

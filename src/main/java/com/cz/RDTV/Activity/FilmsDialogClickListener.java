package com.cz.RDTV.Activity;

import android.content.DialogInterface;

    /**
     * Same behaviour as SplashDialogClickListener, reaching the activity through the
     * LoginCallback. Mode 0 finishes the activity, and any other mode calls setupListeners.
     */
    public final class FilmsDialogClickListener implements DialogInterface.OnClickListener {
        public final int mode;
        public final LoginCallback callbackHolder;

        public FilmsDialogClickListener(LoginCallback callback, int modeFlag) {
            this.mode = modeFlag;
            this.callbackHolder = callback;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            switch (mode) {
                case 0:
                    dialogInterface.cancel();
                    callbackHolder.activity.finish();
                    return;
                default:
                    dialogInterface.cancel();
                    callbackHolder.activity.setupListeners();
            }
        }
    }

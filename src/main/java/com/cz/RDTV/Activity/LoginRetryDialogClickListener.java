package com.cz.RDTV.Activity;

import android.content.DialogInterface;

    /**
     * Retry and Close App buttons of the sign-in alert, reaching the activity through the
     * LoginCallback. Mode 0 finishes the activity, and any other mode calls setupListeners.
     */
    public final class LoginRetryDialogClickListener implements DialogInterface.OnClickListener {
        public final int mode;
        public final LoginCallback callback;

        public LoginRetryDialogClickListener(LoginCallback callback, int mode) {
            this.mode = mode;
            this.callback = callback;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // Both branches cancel the dialog first. Mode 0 then closes the activity; every other
            // mode re-runs setupListeners on the same activity instance.
            switch (mode) {
                case 0:
                    dialogInterface.cancel();
                    callback.activity.finish();
                    return;
                default:
                    dialogInterface.cancel();
                    callback.activity.setupListeners();
            }
        }
    }

/*
 * Click handler for the two buttons of a MessageDialogFragment. It reports the choice to the host
 * activity through the dialog's ResultCallback and then hides the soft keyboard.
 */
package com.cz.RDTV.Dailog;

import android.view.View;

import com.cz.RDTV.Utlis.ResultCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialogFragment dialog;
    public final int mode;

    public DialogButtonListener(MessageDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the positive button, every other mode the negative one.
        switch (this.mode) {
            case 0:
                // host is set in onAttach only if the activity implements ResultCallback. When it
                // is null, a click only hides the keyboard.
                ResultCallback resultCallback = this.dialog.host;
                if (resultCallback != null) {
                    // The positive button carries no value, so null is passed.
                    resultCallback.onResult(null);
                }
                com.cz.RDTV.UiUtils.hideKeyboard(view);
                return;
            default:
                ResultCallback callback = this.dialog.host;
                if (callback != null) {
                    callback.onError();
                }
                com.cz.RDTV.UiUtils.hideKeyboard(view);
                return;
        }
    }
}

/*
 * Cancels the given dialog when the view is clicked. The mode value only chooses a switch branch,
 * and both the mode 0 branch and the default branch call cancel.
 */
package com.cz.RDTV.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}

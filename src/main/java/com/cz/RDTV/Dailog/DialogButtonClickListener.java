/*
 * Routes the two buttons of OptionsDialogFragment to the fragment's ResultCallback. Action 0
 * reports onResult(null), any other action reports onError(), and in both cases the clicked view
 * is then passed to UiUtils.hideKeyboard.
 */
package com.cz.RDTV.Dailog;

import android.view.View;

import com.cz.RDTV.Utlis.ResultCallback;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final OptionsDialogFragment fragment;

    public DialogButtonClickListener(OptionsDialogFragment optionsDialogFragment, int action) {
        this.action = action;
        this.fragment = optionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        View clickedView;
        switch (this.action) {
            case 0:
                ResultCallback resultCallback = this.fragment.listener;
                // The listener is null when the host activity does not implement ResultCallback.
                // The callback is then skipped, but the keyboard call still runs.
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
                clickedView = view;
                break;
            default:
                ResultCallback resultCallback2 = this.fragment.listener;
                if (resultCallback2 != null) {
                    resultCallback2.onError();
                }
                clickedView = view;
                break;
        }
        com.cz.RDTV.UiUtils.hideKeyboard(clickedView);
    }
}

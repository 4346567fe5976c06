/*
 * Runnable that click listeners post with a delay. Actions 0 to 3 re-enable the view, and any
 * other action asks the input method to show the soft keyboard for it.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewReenableTask implements Runnable {

    private final int action;
    private final View view;

    public ViewReenableTask(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 2:
                this.view.setEnabled(true);
                break;
            case 3:
                this.view.setEnabled(true);
                break;
            case 0:
                this.view.setEnabled(true);
                break;

            // The default label sits above case 1, but Java matches cases by value, so only
            // actions outside 0 to 3 reach this branch.
            default:
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 1:
                this.view.setEnabled(true);
                break;
        }
    }
}

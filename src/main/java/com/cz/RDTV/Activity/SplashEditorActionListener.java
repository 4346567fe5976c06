/*
 * Handles keyboard actions for the splash screen's text fields, with editorMode choosing one of
 * three behaviours. In every mode, the Previous action hides the soft keyboard on API 23 and up
 * and consumes the event. On Next, mode 0 and the default move focus from username to password
 * only when the username is non-empty. Mode 1 instead hides the keyboard and focuses the URL
 * field. Only the default mode consumes Next regardless of the username.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class SplashEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fixed at construction; it selects the switch branch in onEditorAction.
     */
    public final int editorMode;
    public final SplashActivity activity;

    public SplashEditorActionListener(SplashActivity activity, int mode) {
        this.editorMode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (editorMode) {
            case 0: {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // Below API 23, Previous is not handled here and falls through to return false.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the window token of the currently focused view.
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!TextUtils.isEmpty(activity.binding.usernameInput.getText().toString())) {
                        activity.binding.passwordInput.requestFocus();
                    }
                }
                // Returning false lets the system run its own handling for the action, including
                // Next after the focus change.
                return false;
            }
            case 1: {
                Log.i("TAG1", "onEditorAction: " + actionId);
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // On API 23 and up, Next is consumed after focus moves to the URL field; below
                    // that it returns false and focus is not moved.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                        activity.binding.urlInput.requestFocus();
                        return true;
                    }
                }
                return false;
            }
            default: {
                Log.i("TAG1", "onEditorAction: " + actionId);
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Focus moves to the password field only when the username field is non-empty.
                    if (!TextUtils.isEmpty(activity.binding.usernameInput.getText().toString())) {
                        activity.binding.passwordInput.requestFocus();
                    }
                    // Unlike mode 0, Next is always consumed here, even when the username is empty
                    // and focus stays where it is.
                    return true;
                }
                return false;
            }
        }
    }
}

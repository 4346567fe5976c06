/*
 * Serves as one focus listener for several screens, with the action code deciding how target is
 * cast and what happens. Codes 0 and 2 toggle the soft keyboard when the films or series search
 * field gains focus. Code 3 asks for the keyboard on the splash screen's username input, and code
 * 1 only logs the live TV category title's pressed and activated state. Target must match its
 * code, because each cast is unchecked.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

public final class MultiFocusChangeListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int action;

    public MultiFocusChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0:
                // Only a gain of focus acts; losing focus leaves the keyboard as it is.
                if (hasFocus) {
                    FilmsActivity activity = (FilmsActivity) target;
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Because the keyboard is toggled rather than shown, a focus gain while it is
                    // already visible can close it.
                    inputMethodManager.toggleSoftInputFromWindow(activity.binding.searchInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
                break;
            case 1:
                LiveTvListActivity listActivity = (LiveTvListActivity) target;
                Log.d("TAG1", "onFocusChange: " + hasFocus + " press: " + listActivity.binding.categoryTitle.isPressed() + " isActive: " + listActivity.binding.categoryTitle.isActivated());
                break;

            case 2:
                if (hasFocus) {
                    SeriesActivity seriesActivity = (SeriesActivity) target;
                    InputMethodManager inputMethodManager = (InputMethodManager) seriesActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInputFromWindow(seriesActivity.binding.searchEdit.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
                break;
            case 5:
                break;
            case 3:
                if (hasFocus) {
                    SplashActivity splashActivity = (SplashActivity) target;
                    InputMethodManager imm = (InputMethodManager) splashActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Unlike the search cases, this asks directly to show the keyboard for the
                    // username field, so it never hides an open keyboard.
                    imm.showSoftInput(splashActivity.binding.usernameInput, InputMethodManager.SHOW_FORCED);
                }
                break;
            case 4:
                androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) target;
                View.OnFocusChangeListener listener = null;
                if (listener != null) {
                    listener.onFocusChange(searchView, hasFocus);
                }
                break;
            default:

                if (!hasFocus) {
                }
        }
    }
}

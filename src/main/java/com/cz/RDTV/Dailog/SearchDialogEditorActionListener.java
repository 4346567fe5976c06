/*
 * Turns the search field's keyboard Next or Previous action into a press of the dialog's search
 * button, so the search runs through the button's own click listener; on releases before API 23
 * the action falls through like any other.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class SearchDialogEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchDialogFragment dialog;
    public final TextView searchButton;
    public final View rootView;

    public SearchDialogEditorActionListener(SearchDialogFragment dialog, View rootView, TextView searchButton) {
        this.dialog = dialog;
        this.rootView = rootView;
        this.searchButton = searchButton;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        Log.i("TAG1", "onEditorAction: " + actionId);
        // Next and Previous are treated as submit; other ids return false so the default handling
        // runs.
        if ((actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The keyboard is closed with the window token of the activity's focused view, so a
            // view must hold focus when the key arrives.
            SearchDialogFragment searchDialogFragment = this.dialog;
            ((InputMethodManager) searchDialogFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchDialogFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
            // runOnUiThread runs the click at once when already on the main thread and posts it
            // otherwise.
            searchDialogFragment.getActivity().runOnUiThread(searchButton::performClick);
            return true;
        }
        return false;
    }
}

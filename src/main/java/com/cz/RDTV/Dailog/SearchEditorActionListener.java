package com.cz.RDTV.Dailog;

import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Handles the keyboard's action key in the search field by hiding the keyboard and running a UI
 * task.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchDialogFragment dialog;
    public final TextView textView;
    public final View view;

    public SearchEditorActionListener(SearchDialogFragment dialog, View view, TextView textView) {
        this.dialog = dialog;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Log.i("TAG1", "onEditorAction: " + actionId);
        // Action ids 5 and 7 are treated as submit; other ids return false so the default handling
        // runs.
        if ((actionId == 7 || actionId == 5) && Build.VERSION.SDK_INT >= 23) {
            SearchDialogFragment searchDialogFragment = this.dialog;
            ((InputMethodManager) searchDialogFragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(searchDialogFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
            searchDialogFragment.getActivity().runOnUiThread(new tasks.UiAction(this, 26));
            return true;
        }
        return false;
    }
}

/*
 * Opens the soft keyboard for the search field whenever the focus listener reports that a view has
 * gained focus.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchDialogFragment dialog;
    public final EditText editText;

    public SearchFocusListener(SearchDialogFragment dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts. Losing focus does not hide the keyboard.
        if (hasFocus) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}

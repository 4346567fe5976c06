/*
 * Writes category check changes from a FilterListDialogFragment back to preferences. Each change
 * edits the dialog's itemList, which is the same list object given to the adapter as
 * selectedNames, and then stores the whole list under a key chosen by mode.
 */
package com.cz.RDTV.Dailog;

import android.util.Log;

import com.cz.RDTV.Model.MDFilmCategory;

public final class CategoryToggleListener {
    public final FilterListDialogFragment dialog;
    public final int mode;

    public CategoryToggleListener(FilterListDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Removing a name that is not in the list leaves it unchanged. Checking a name that is already
     * present appends a second copy, and a later uncheck removes only one of them.
     */
    public final void setCategoryChecked(MDFilmCategory category, boolean checked) {
        // Mode 0 stores the series hide list, every other mode the films list.
        switch (this.mode) {
            case 0:
                FilterListDialogFragment filterListDialogFragment = this.dialog;
                if (!checked) {
                    filterListDialogFragment.itemList.remove(category.category_name);
                } else {
                    filterListDialogFragment.itemList.add(category.category_name);
                }
                // The full list is rewritten on every toggle, so after any call the stored list
                // matches itemList.
                filterListDialogFragment.prefs.putList("seriesHideList", filterListDialogFragment.itemList);
                Log.e("array", "" + filterListDialogFragment.itemList.size());
                return;
            default:
                FilterListDialogFragment filmsDialog = this.dialog;
                if (!checked) {
                    filmsDialog.itemList.remove(category.category_name);
                } else {
                    filmsDialog.itemList.add(category.category_name);
                }
                filmsDialog.prefs.putList("filmsList", filmsDialog.itemList);
                return;
        }
    }
}

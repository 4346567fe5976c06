package com.cz.RDTV.Dailog;

import browse.ThemeSelectListener;

/**
 * Links the theme adapter's selection events back to this dialog.
 */
public final class ThemeDialogCallback implements ThemeSelectListener {
    public final ThemeDialogFragment dialog;

    public ThemeDialogCallback(ThemeDialogFragment dialog) {
        this.dialog = dialog;
    }
}

/*
 * Passes a ThemeDialogFragment to a ThemeAdapter as its ThemeClickCallback, without overriding any
 * methods.
 */
package com.cz.RDTV.Dailog;

import app.browse.ThemeClickCallback;

public final class ThemeDialogCallback implements ThemeClickCallback {
    public final ThemeDialogFragment dialog;

    public ThemeDialogCallback(ThemeDialogFragment dialog) {
        this.dialog = dialog;
    }
}

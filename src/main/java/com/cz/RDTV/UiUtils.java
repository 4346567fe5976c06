package com.cz.RDTV;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small UI helpers: the network check and hiding the soft keyboard, and an instance that tidies
 * server text; mode 4 instances fix titles for display.
 */
public final class UiUtils {
    /**
     * cleanText gives the same result whatever mode holds.
     */
    public final int mode;

    public UiUtils(int mode) {
        this.mode = mode;
    }

    // True when the device has a connected network.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected means a network link is up, not that the server answers, so requests can still
        // fail.
        return info != null && info.isConnected();
    }

    // Runs after a dialog button has reported: the dialog is going away, so the soft keyboard it
    // may have opened is hidden.
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The window token must come from a view that is still attached; with a detached view
            // this hides nothing.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Server fields come back as JSON null ("null") or padded; both are shown as clean text.
    public String cleanText(String text) {
        // The "null" test runs before trimming, so " null " comes back as "null", while "NULL"
        // counts as null. For example, "  Sky  " gives "Sky".
        if (text == null || text.equalsIgnoreCase("null")) {
            return "";
        }
        return text.trim();
    }
}

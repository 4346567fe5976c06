package androidx.emoji2.text;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * R8-merged app helper (it only shares the emoji2 package name): static network check, toast and
 * keyboard helpers, and an instance that tidies server text. Mode 3 instances are handed to the
 * playlist downloader as its state callback, mode 4 instances fix titles for display.
 */
public final class j_2 {
    public final int mode;

    public j_2(int mode) {
        this.mode = mode;
    }

    // True when the device has a connected network.
    public static boolean c(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void h(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Runs after a dialog button has reported: the dialog is going away, so the soft keyboard it
    // may have opened is hidden.
    public static void p(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Server fields come back as JSON null ("null") or padded; both are shown as clean text.
    public String n(String text) {
        if (text == null || text.equalsIgnoreCase("null")) {
            return "";
        }
        return text.trim();
    }
}

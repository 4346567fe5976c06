package helpers;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8 outline holder: fragment transactions and appending a saved preference to a URL.
 */
public final class LocaleChecker {

    private LocaleChecker() {
    }

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static void appendPref(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder, String suffix) {
        builder.append(prefs.getString(key, defaultValue));
        builder.append(suffix);
    }
}

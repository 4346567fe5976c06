package e0;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8 outline holder: opening a fragment transaction and appending a saved preference to a URL.
 */
public final class a_2 {

    private a_2() {
    }

    // Both arguments are the same manager; the outline kept the duplicated receiver.
    public static FragmentTransaction i(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static void r(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder, String suffix) {
        builder.append(prefs.getString(key, defaultValue));
        builder.append(suffix);
    }
}

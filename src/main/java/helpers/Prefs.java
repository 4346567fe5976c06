package helpers;

import android.content.SharedPreferences;

/**
 * Builds player_api.php and stream URLs from saved preferences.
 */
public final class Prefs {

    private Prefs() {
    }

    // Appends the saved value of key (or defaultValue) and then the suffix.
    public static void appendPref(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder, String suffix) {
        builder.append(prefs.getString(key, defaultValue));
        builder.append(suffix);
    }
}

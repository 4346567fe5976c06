package com.cz.RDTV.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the app's private preferences file, the one SettingsHelper writes.
 */
public abstract class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
    }
}

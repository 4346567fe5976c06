/*
 * Wraps app preferences as static helpers. Most values live in the private file
 * my_app_shared_prefs, while the chosen language lives in the default shared preferences. The
 * resume list is stored as one JSON string, decoded with Gson into ResumeVideoModel entries and
 * searched by stream_id in getResumeIndex.
 */
package com.cz.RDTV.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cz.RDTV.Activity.VideoPlayActivity;
import com.cz.RDTV.Model.ResumeVideoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public abstract  class SettingsHelper {


    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("my_app_shared_prefs",Context.MODE_PRIVATE);
    }

    public static void putStringPref(Context context,String key, String value) {
        // commit() blocks until the value is written to disk and its boolean result is ignored
        // here; setAppLocale uses apply(), which writes in the background instead.
        getPrefs(context).edit().putString(key, value).commit();
    }


    public static void putIntPref(int value,Context context,String key) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static String getStringPref(Context context,String key){
        // Returns the empty string, not null, for a missing key.
        return getPrefs(context).getString(key,"");
    }

    public static String getStringPrefOrDefault(Context context,String key, String defaultvalue){
        return getPrefs(context).getString(key,defaultvalue);
    }

    public static int getPlayListId(Context context) {
        // Returns 0 when no playlist id was ever stored.
        return getPrefs(context).getInt("playListId",0);
    }



    public static List getResumeList(VideoPlayActivity mContext) {
        try {
            String json = getPrefs(mContext).getString("resumeList",null);
            // Null covers both a missing entry and, through the catch below, one that fails to
            // parse, so callers cannot tell the two apart.
            if(TextUtils.isEmpty(json)) return null;
            Type listType = new TypeToken<List<ResumeVideoModel>>(){}.getType();
            List<ResumeVideoModel> outputList = new Gson().fromJson(json, listType);
            return outputList;
        }
        catch (Exception ex){
            return null;
        }
    }

    public static int getResumeIndex(VideoPlayActivity mContext,ResumeVideoModel resumeVideoModel) {
        List<ResumeVideoModel> outputList = getResumeList(mContext);
        if(outputList ==null || outputList.size()==0) return -1;
        for (int i=0;i< outputList.size();i++){
            // Scans in order and returns the first matching position, so with duplicate stream ids
            // the earlier entry wins; a missing, empty or unmatched list gives -1.
            if(((ResumeVideoModel)outputList.get(i)).stream_id == resumeVideoModel.stream_id) return i;
        }
        return -1;
    }



    public static String getSelectedLanguage(Context mContext) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        // Falls back to the device's current default language when nothing was saved.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    //the method is used to set the language at runtime
    public static Context setAppLocale(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();

        // From API 24 the locale goes into the configuration and the caller must use the returned
        // new context; older versions update the existing Resources in place and return the same
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);

            return context.createConfigurationContext(configuration);
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context ;
        }
    }

}

package com.cz.RDTV;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.Activity.MainActivity;
import com.cz.RDTV.Activity.SplashActivity;
import com.cz.RDTV.Activity.UserAccount;
import com.cz.RDTV.Dailog.FilterListDialogFragment;
import com.cz.RDTV.Model.MDLiveCategory;
import com.cz.RDTV.Utlis.SettingsHelper;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two roles share this class. Built with a Context alone it keeps string lists in the default
 * shared preferences, each list stored as one string joined by "‚‗‚" (the hide lists liveList,
 * filmsList and seriesHideList, which FilmsActivity and SeriesActivity split the same way).
 * Built with a host and a case number it is a small callback whose case picks what it does:
 * 5 closes MainActivity's loading dialog when a playlist download completes, 6 and 10 only hold
 * SeriesActivity and LiveTvListActivity for their category adapters (read back through host),
 * 7 and 8 handle the logout answer on the splash and account screens, and 9 saves a live
 * category's hide toggle from FilterListDialogFragment.
 */
public final class PrefsCallback implements Callback, listeners.DownloadListener {
    /**
     * TextUtils.split reads the separator as a regular expression, and these characters have no
     * special meaning there. An item that itself contains the separator comes back as two items.
     */
    public static final String SEPARATOR = "‚‗‚";

    public final int kind;
    public final Object host;
    public final SharedPreferences preferences;

    /**
     * Only this constructor sets preferences, so getList and putList on a case-number instance
     * throw NullPointerException.
     */
    public PrefsCallback(Context context) {
        this.kind = -1;
        this.host = null;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * host must be the class its case casts to: MainActivity for 5, SplashActivity for 7,
     * UserAccount for 8 and FilterListDialogFragment for 9. Any other class throws
     * ClassCastException.
     */
    public PrefsCallback(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        this.preferences = null;
    }

    /**
     * The list saved under key, in saved order. A missing or empty entry gives an empty list.
     */
    public final ArrayList<String> getList(String key) {
        // TextUtils.split gives an empty array for "", so nothing saved means no items. The copy
        // into ArrayList lets callers add and remove, because Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(TextUtils.split(this.preferences.getString(key, ""), SEPARATOR)));
    }

    /**
     * Saves the whole list under key, replacing what was there.
     */
    public final void putList(String key, ArrayList<String> list) {
        String[] values = list.toArray(new String[0]);
        // apply writes to disk in the background, but a getList right after already sees the new
        // value.
        this.preferences.edit().putString(key, TextUtils.join(SEPARATOR, values)).apply();
    }

    /**
     * Case 9: a live category row was ticked or unticked in the hide dialog. The name is added to
     * or removed from the dialog's list, and the whole list is saved under "liveList".
     */
    public final void setCategoryChecked(MDLiveCategory category, boolean checked) {
        // Every other case ignores the toggle.
        if (this.kind != 9) {
            return;
        }
        FilterListDialogFragment dialog = (FilterListDialogFragment) this.host;
        if (checked) {
            // ArrayList keeps duplicates, so a name added twice is saved twice and remove drops
            // only one copy.
            dialog.itemList.add(category.category_name);
        } else {
            dialog.itemList.remove(category.category_name);
        }
        // This instance has no preferences of its own, so the dialog's prefs does the saving.
        dialog.prefs.putList("liveList", dialog.itemList);
        Log.e("array", "" + dialog.itemList.size());
    }

    /**
     * Case 5: the general playlist has been saved to the cache, so the loading dialog closes.
     */
    @Override
    public final void onDownloadComplete() {
        // Only case 5 reacts; other instances ignore the download.
        if (this.kind == 5) {
            ((MainActivity) this.host).dismissDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 7: {
                SplashActivity activity = (SplashActivity) this.host;
                // On an HTTP error the saved sign-in stays, so the user remains signed in.
                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Logout failed, please try again !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The saved sign-in is dropped, so the next start does not sign in again on its
                // own, and the login form is shown.
                SettingsHelper.getPrefs(activity).edit().clear().commit();
                Toast.makeText(activity, "Logged out successfully", Toast.LENGTH_SHORT).show();
                activity.binding.menuLayout.setVisibility(View.GONE);
                activity.binding.loginLayout.setVisibility(View.VISIBLE);
                activity.binding.loginLayout.requestFocus();
                // The last requestFocus wins, so the username field ends up focused.
                activity.binding.usernameInput.requestFocus();
                return;
            }
            case 8: {
                UserAccount activity = (UserAccount) this.host;
                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Logout failed, please try again !", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity, "Logged out successfully", Toast.LENGTH_SHORT).show();
                // SettingsActivity passes RESULT_OK on to MainActivity, which clears the prefs and
                // restarts from the splash screen.
                activity.setResult(Activity.RESULT_OK);
                // setResult comes before finish so the result is delivered to the calling screen.
                activity.finish();
                return;
            }
            // Every other case ignores the answer.
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 7:
            case 8:
                call.cancel();
                Log.e("error", "" + throwable.getMessage());
                // Only cases 7 and 8 get here, and their hosts are activities, so the Context cast
                // holds.
                Toast.makeText((Context) this.host, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}

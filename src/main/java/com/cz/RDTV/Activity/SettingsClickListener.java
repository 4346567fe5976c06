/*
 * A single click listener for the settings screen: the position fixed at construction picks what a
 * click does. Position 0 closes the activity, and 1 to 3 place a FilterListDialogFragment for the
 * live, films or series list. Position 4 starts UserAccount for a result, and 5 shows the language
 * dialog. Any other position shows a loading fragment and requests themes. Every case except 0
 * records the clicked view on the activity. Each fragment case calls removeCurrentDialog first,
 * replaces dialogContainer's content and stores the new fragment in activity.fragment, so the
 * container holds one dialog at a time.
 */
package com.cz.RDTV.Activity;

import callbacks.ThemesCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Dailog.FilterListDialogFragment;
import com.cz.RDTV.Dailog.LanguageDialogFragment;
import com.cz.RDTV.Model.request.CustomBaseUrlRequest;
import com.cz.RDTV.Model.request.RequestData;
import com.cz.RDTV.Utlis.AppConstants;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; each onClick branches on it.
     */
    public final int position;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position){
            case 0:
                activity.finish();
                break;
            case 1:
                {
                    activity.focusView = v;
                    activity.removeCurrentDialog();
                    activity.fragment = FilterListDialogFragment.newInstance("liveList");
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    // The fragment tag repeats the list name passed to newInstance.
                    transaction.replace(activity.binding.dialogContainer.getId(), activity.fragment, "liveList");
                    transaction.commitAllowingStateLoss();
                    break;
                }
            case 2:
                {
                    activity.focusView = v;
                    activity.removeCurrentDialog();
                    activity.fragment = FilterListDialogFragment.newInstance("filmsList");
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(activity.binding.dialogContainer.getId(), activity.fragment, "filmsList");
                    transaction.commitAllowingStateLoss();
                    break;
                }
            case 3:
                {
                    activity.focusView = v;
                    activity.removeCurrentDialog();
                    activity.fragment = FilterListDialogFragment.newInstance("seriesList");
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(activity.binding.dialogContainer.getId(), activity.fragment, "seriesList");
                    transaction.commitAllowingStateLoss();
                    break;
                }
            case 4:
                activity.focusView = v;
                // The result comes back to SettingsActivity under request code 456.
                activity.startActivityForResult(new Intent(activity, UserAccount.class), 456);
                break;
            case 5:
                {
                    activity.focusView = v;
                    // Set before the language dialog is shown; this is the only branch that sets
                    // it.
                    activity.openMainPending = true;
                    activity.removeCurrentDialog();
                    androidx.fragment.app.Fragment dialog = new LanguageDialogFragment();
                    Bundle bundle = new Bundle();
                    // Both arguments are passed as empty strings.
                    bundle.putString("param1", "");
                    bundle.putString("param2", "");
                    dialog.setArguments(bundle);
                    activity.fragment = dialog;
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(activity.binding.dialogContainer.getId(), activity.fragment, "changeDialog");
                    transaction.commitAllowingStateLoss();
                    break;
                }
            // Reached for any position other than 0 to 5.
            default:
                {
                    activity.focusView = v;
                    activity.removeCurrentDialog();
                    activity.binding.dialogContainer.setFocusable(true);
                    activity.binding.dialogContainer.setFocusableInTouchMode(true);
                    activity.fragment = BlankDialogFragment.newInstance();
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    // Same tag as the loading fragment in FilmDetailActivity.
                    transaction.replace(activity.binding.dialogContainer.getId(), activity.fragment, "showLoadingDialog");
                    transaction.commitAllowingStateLoss();
                    // The device's ANDROID_ID goes into the request as RequestData's second
                    // argument, along with the platform string "android".
                    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // Credentials and playlist code default to "" when not saved.
                    String username = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                            .getString(AppConstants.usernameKey, "");
                    String password = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                            .getString(AppConstants.passwordKey, "");
                    String userCode = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                            .getString(AppConstants.playlistKey, "");
                    APIInterface api = APIClient.getBaseClient().create(APIInterface.class);
                    RequestData data = new RequestData("", androidId, "android");
                    // The call is enqueued asynchronously, and ThemesCallback receives the
                    // activity and the value 15 to handle the reply.
                    api.getThemes(new CustomBaseUrlRequest("YOUR_APP_ID", "YOUR_APP_ID", "YOUR_APP_SECRET", data,
                            username, password, userCode)).enqueue(new ThemesCallback(activity, 15));
                    break;
                }
        }
    }
}

package com.cz.RDTV.Activity;

import callbacks.ThemesCallback;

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

/**
 * Click handler for one settings row; the position given at construction picks the action, and any
 * position above 5 falls through to the theme request.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int position;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every branch except 0 and 4 swaps the dialog container, so the previous dialog is
        // removed before a new one is placed in it.
        switch (position){
            case 0:
                activity.finish();
                break;
            case 1:
                {
                    // The clicked view is kept on the activity so the same row can be referenced
                    // after the dialog or child screen closes.
                    activity.lastClickedView = v;
                    activity.removeCurrentDialog();
                    // Cases 1 to 3 differ only in the list key, which is used both as the fragment
                    // argument and as the transaction tag.
                    activity.currentDialog = FilterListDialogFragment.newInstance("liveList");
                    androidx.fragment.app.E_2 manager = activity.i0();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(activity.binding.dialogContainer.getId(), activity.currentDialog, "liveList");
                    transaction.d(true);
                    break;
                }
            case 2:
                {
                    activity.lastClickedView = v;
                    activity.removeCurrentDialog();
                    activity.currentDialog = FilterListDialogFragment.newInstance("filmsList");
                    androidx.fragment.app.E_2 manager = activity.i0();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(activity.binding.dialogContainer.getId(), activity.currentDialog, "filmsList");
                    transaction.d(true);
                    break;
                }
            case 3:
                {
                    activity.lastClickedView = v;
                    activity.removeCurrentDialog();
                    activity.currentDialog = FilterListDialogFragment.newInstance("seriesList");
                    androidx.fragment.app.E_2 manager = activity.i0();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(activity.binding.dialogContainer.getId(), activity.currentDialog, "seriesList");
                    transaction.d(true);
                    break;
                }
            case 4:
                activity.lastClickedView = v;
                // Request code 456 is what the activity's result handling must match for the
                // account screen.
                activity.startActivityForResult(new Intent(activity, UserAccount.class), 456);
                break;
            case 5:
                {
                    activity.lastClickedView = v;
                    // Set before the language dialog is added so the activity can tell this dialog
                    // apart from the filter lists.
                    activity.changeDialogShown = true;
                    activity.removeCurrentDialog();
                    androidx.fragment.app.o_2 dialog = new LanguageDialogFragment();
                    Bundle bundle = new Bundle();
                    // Both arguments are empty strings; the fragment receives a bundle but no
                    // values that vary here.
                    bundle.putString("param1", "");
                    bundle.putString("param2", "");
                    dialog.E(bundle);
                    activity.currentDialog = dialog;
                    androidx.fragment.app.E_2 manager = activity.i0();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(activity.binding.dialogContainer.getId(), activity.currentDialog, "changeDialog");
                    transaction.d(true);
                    break;
                }
            default:
                {
                    activity.lastClickedView = v;
                    activity.removeCurrentDialog();
                    // The container is made focusable while the loading dialog is shown, so focus
                    // does not fall back onto the settings rows.
                    activity.binding.dialogContainer.setFocusable(true);
                    activity.binding.dialogContainer.setFocusableInTouchMode(true);
                    activity.currentDialog = BlankDialogFragment.newInstance();
                    androidx.fragment.app.E_2 manager = activity.i0();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(activity.binding.dialogContainer.getId(), activity.currentDialog, "showLoadingDialog");
                    transaction.d(true);
                    // The device id, stored credentials and user code all default to an empty
                    // string, so the request is still sent when nothing is stored.
                    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                            "android_id");
                    String username = activity.getSharedPreferences("my_app_shared_prefs", 0)
                            .getString(AppConstants.KEY_USERNAME, "");
                    String password = activity.getSharedPreferences("my_app_shared_prefs", 0)
                            .getString(AppConstants.KEY_PASSWORD, "");
                    String userCode = activity.getSharedPreferences("my_app_shared_prefs", 0)
                            .getString(AppConstants.KEY_USER_CODE, "");
                    APIInterface api = APIClient.getBaseClient().create(APIInterface.class);
                    RequestData data = new RequestData("", androidId, "android");
                    api.getThemes(new CustomBaseUrlRequest("YOUR_APP_ID", "YOUR_APP_ID", "YOUR_APP_SECRET", data,
                            username, password, userCode)).enqueue(new ThemesCallback(activity, 15));
                    break;
                }
        }
    }
}

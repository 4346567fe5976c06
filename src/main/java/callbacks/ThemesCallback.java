package callbacks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cz.RDTV.API.JsonResponse;
import com.cz.RDTV.Activity.ChangeServerActivity;
import com.cz.RDTV.Activity.MainActivity;
import com.cz.RDTV.Activity.SettingsActivity;
import com.cz.RDTV.Activity.UserAccount;
import com.cz.RDTV.Dailog.ThemeDialogFragment;
import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.SettingsHelper;

import engine.PlaylistCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The panel callbacks, one class for all, also used as a plain holder of its host. The case picks
 * the host and the role:
 * 11 ChangeServerActivity device registration, then the playlist request,
 * 12 FilmsActivity holder for the category rows (no callback),
 * 13 LiveTvListActivity holder for the channel rows (no callback),
 * 14 MainActivity device registration (closes the loading dialog),
 * 15 SettingsActivity theme list (closes the loading dialog, opens the theme dialog),
 * 16 UserAccount device registration (shows the device key).
 */
public final class ThemesCallback implements Callback {
    /**
     * kind fixes the cast of activity in every case, so the pair must always be built together.
     */
    public final int kind;
    /**
     * The captured host; its type depends on kind.
     */
    public final Object activity;

    public ThemesCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Keeps the device key the panel hands out, as the sign-in flow does for "device_key", and
     * returns it (null when the answer has none). The registered flag is left as it is: the
     * change-server screen reads the same flag, and its playlists are only asked for from its own
     * registration answer.
     */
    private static String saveDeviceKey(Context context, JsonResponse body) {
        // With no key in the answer, null is returned and the stored "device_key" keeps its old
        // value.
        if (body.data == null || body.data.device_key == null) {
            return null;
        }
        SettingsHelper.putStringPref(context, "device_key", body.data.device_key);
        return body.data.device_key;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The failed call is cancelled before the host is told.
        call.cancel();
        Log.e("error", "" + throwable.getMessage());
        switch (kind) {
            case 11: {
                ChangeServerActivity changeServerActivity = (ChangeServerActivity) activity;
                Toast.makeText(changeServerActivity.self, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }
            case 14:
                // No answer from the panel: the loading dialog opened in onResume is closed.
                ((MainActivity) activity).dismissDialog();
                return;
            case 15:
                closeThemeLoading((SettingsActivity) activity);
                Toast.makeText((SettingsActivity) activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            case 16:
                Toast.makeText((UserAccount) activity, "No response from server", Toast.LENGTH_SHORT).show();
                return;
            // Kinds 12 and 13 are only holders; a callback reaching them does nothing.
            default:
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 11: {
                ChangeServerActivity changeServerActivity = (ChangeServerActivity) activity;
                JsonResponse body = (JsonResponse) response.body();
                // An error status and an empty body are handled the same way.
                if (!response.isSuccessful() || body == null) {
                    // The panel refused the device, so no playlists are asked for.
                    Toast.makeText(changeServerActivity.self, "Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // PlaylistCallback reads the account status and remaining days from here.
                changeServerActivity.jsonResponse = body;
                // The key is stored before userList goes out.
                saveDeviceKey(changeServerActivity, body);
                // The user's own lists are offered only when both panel credentials are set, the
                // same rule the splash screen uses to pick a playlist.
                changeServerActivity.apiInterface.userList(changeServerActivity.deviceId, "YOUR_APP_ID")
                        .enqueue(new PlaylistCallback(changeServerActivity, changeServerActivity.hasCredentials));
                return;
            }
            case 14: {
                MainActivity mainActivity = (MainActivity) activity;
                // The loading dialog opened before addID is closed whatever the answer.
                mainActivity.dismissDialog();
                JsonResponse body = (JsonResponse) response.body();
                if (!response.isSuccessful() || body == null) {
                    Log.e("addID", "refused: " + response.code());
                    return;
                }
                saveDeviceKey(mainActivity, body);
                // Any status but "Active" is the in-active account the menu buttons check for.
                if (body.status != null && !body.status.equalsIgnoreCase("Active")) {
                    AppConstants.accountExpired = true;
                    mainActivity.showAccountExpiredDialog();
                } else if (mainActivity.playlistLoadPending) {
                    MainActivity.playPlaylist(mainActivity);
                }
                return;
            }
            case 15: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                ThemeResponse body = (ThemeResponse) response.body();
                // The loading dialog is closed before the answer is checked, so focus comes back
                // on every path.
                closeThemeLoading(settingsActivity);
                if (!response.isSuccessful() || body == null || body.getThemes() == null) {
                    Toast.makeText(settingsActivity, "Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is stored before the dialog is created.
                AppConstants.themes = body.getThemes();
                // A theme picked in the dialog comes back through onResult, which then reloads
                // the background and reports result 1 to the main menu.
                settingsActivity.reloadPending = true;
                settingsActivity.disableFocus();
                Fragment dialog = new ThemeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", "");
                bundle.putString("param2", "");
                dialog.setArguments(bundle);
                settingsActivity.fragment = dialog;
                FragmentManager manager = settingsActivity.getSupportFragmentManager();
                // The answer can arrive after the activity saved its state; a plain commit would
                // throw IllegalStateException then.
                manager.beginTransaction().replace(settingsActivity.binding.dialogContainer.getId(), dialog, "themeDialog").commitAllowingStateLoss();
                return;
            }
            case 16: {
                UserAccount userAccount = (UserAccount) activity;
                JsonResponse body = (JsonResponse) response.body();
                if (!response.isSuccessful() || body == null) {
                    Log.e("addID", "refused: " + response.code());
                    return;
                }
                String deviceKey = saveDeviceKey(userAccount, body);
                // Without a key, the text shown earlier stays as it was.
                if (deviceKey != null) {
                    userAccount.binding.deviceKeyText.setText(deviceKey);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Takes the loading dialog of the theme request out of the settings screen's container and
     * gives focus back to the rows.
     */
    private static void closeThemeLoading(SettingsActivity settingsActivity) {
        // The order matters. The container loses focusability before enableFocus, so D-pad focus
        // cannot land on the empty container.
        settingsActivity.removeCurrentDialog();
        settingsActivity.binding.dialogContainer.setFocusable(false);
        settingsActivity.binding.dialogContainer.setFocusableInTouchMode(false);
        settingsActivity.enableFocus();
    }
}

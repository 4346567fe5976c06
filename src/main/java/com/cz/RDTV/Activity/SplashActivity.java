/*
 * Splash and login screen that loads a saved server configuration, checks connectivity and asks
 * the server for a dynamic base URL. onCreate goes fullscreen, reads the cached base-URL response
 * JSON from shared preferences to show the logo and build a background URL, then calls
 * setupListeners. setupListeners wires every control and, if a network is connected, calls
 * fetchDynamicBaseUrl with the saved credentials; the asynchronous reply goes to LoginCallback.
 * The static selectPlaylist picks one playlist from a UserJsonResponse and passes it to
 * savePlaylistSelection, which writes the choice to preferences. Back opens an exit dialog that
 * reports through onResult or onError, which remove it and restore focus.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.API.DataResponse;
import com.cz.RDTV.API.UserJsonResponse;
import com.cz.RDTV.Dailog.OptionsDialogFragment;
import com.cz.RDTV.Model.MDUserData;
import com.cz.RDTV.Model.request.CustomBaseUrlRequest;
import com.cz.RDTV.Model.request.RequestData;
import com.cz.RDTV.Model.response.AllowPlaylistDetail;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Model.response.ReSellerPlaylistDetail;
import com.cz.RDTV.Model.response.UserAddedPlay;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import databinding.ActivitySplashBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Implements ResultCallback so the exit dialog can hand its outcome back through onResult and
 * onError.
 */
public class SplashActivity extends AppCompatActivity implements ResultCallback {
    /**
     * Index of the homepage icon used for the logo and background; only the first icon is read.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Non-null only while the exit dialog is attached; onResult and onError check it, so a second
     * callback after the dialog is gone does nothing.
     */
    public OptionsDialogFragment exitDialog;

    /**
     * Filled from ANDROID_ID in setupListeners and sent in RequestData, so it is null until
     * setupListeners runs.
     */
    public String deviceId;
    public ActivitySplashBinding binding;
    /**
     * Replaced with a fresh client on every fetchDynamicBaseUrl call.
     */
    public APIInterface apiService;

    public APIInterface backupApiService;

    public UserJsonResponse userResponse = null;
    /**
     * Captured in onCreate and compared in onWindowFocusChanged.
     */
    public int sdkVersion;
    /**
     * Built from the first homepage icon in onCreate; stays null when the cached response has no
     * icons, and serves as the default when no CURRENT_THEME is saved.
     */
    public String backgroundImageUrl = null;

    // picks the saved playlist from the response, or the first one when the saved id is not found
    public static void selectPlaylist(SplashActivity activity, UserJsonResponse userJsonResponse, String username, String password) {
        // Stays 0 when the saved id is not found, so the first entry of the chosen list is used
        // and 0 is stored as the position.
        int selectedIndex = 0;
        // -1 is returned when nothing has been saved, so no id matches unless a playlist really
        // has id -1.
        int savedPlaylistId = activity.getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getInt("playListId", -1);
        String url;
        String playlistName;
        String playerListType;
        int playlistId;
        // Each branch assigns all four locals and breaks out of this labeled block, skipping the
        // fallback at its end; Java's definite assignment needs every path to set them before the
        // final call.
        selection:
        {
            // With credentials, the lists are tried in order: allowed, user-added, reseller, and
            // the first non-empty one wins. Example: allowed ids [3, 5] and a saved id 7 that sits
            // in the user-added list give index 0 of the allowed list, id 3.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                if (userJsonResponse.getAllowPlaylistDetails() != null && userJsonResponse.getAllowPlaylistDetails().size() != 0) {
                    List<AllowPlaylistDetail> playlists = userJsonResponse.getAllowPlaylistDetails();
                    int matchPos = -1;
                    // Linear search; if ids repeat, the first match wins.
                    for (int i = 0; i < playlists.size(); i++) {
                        if (savedPlaylistId == playlists.get(i).getId()) {
                            matchPos = i;
                            break;
                        }
                    }
                    if (matchPos != -1) {
                        selectedIndex = matchPos;
                    }
                    url = userJsonResponse.getAllowPlaylistDetails().get(selectedIndex).getPlaylistUrl();
                    playlistName = userJsonResponse.getAllowPlaylistDetails().get(selectedIndex).getPlaylistName();
                    playlistId = userJsonResponse.getAllowPlaylistDetails().get(selectedIndex).getId();
                    playerListType = userJsonResponse.getAllowPlaylistDetails().get(selectedIndex).getPlaylist_type();
                    break selection;
                }
                if (userJsonResponse.getUserAddedPlaylist() != null && userJsonResponse.getUserAddedPlaylist().size() != 0) {
                    List<UserAddedPlay> playlists = userJsonResponse.getUserAddedPlaylist();
                    int matchPos = -1;
                    for (int i = 0; i < playlists.size(); i++) {
                        if (savedPlaylistId == playlists.get(i).getId()) {
                            matchPos = i;
                            break;
                        }
                    }
                    if (matchPos != -1) {
                        selectedIndex = matchPos;
                    }
                    url = userJsonResponse.getUserAddedPlaylist().get(selectedIndex).getPlaylistUrl();
                    playlistName = userJsonResponse.getUserAddedPlaylist().get(selectedIndex).getPlaylistName();
                    playerListType = userJsonResponse.getUserAddedPlaylist().get(selectedIndex).getPlaylist_type();
                    playlistId = userJsonResponse.getUserAddedPlaylist().get(selectedIndex).getId();
                    break selection;
                }
                if (userJsonResponse.getResaller_added_playlist() != null && userJsonResponse.getResaller_added_playlist().size() != 0) {
                    List<ReSellerPlaylistDetail> playlists = userJsonResponse.getResaller_added_playlist();
                    int matchPos = -1;
                    for (int i = 0; i < playlists.size(); i++) {
                        if (savedPlaylistId == playlists.get(i).getId()) {
                            matchPos = i;
                            break;
                        }
                    }
                    if (matchPos != -1) {
                        selectedIndex = matchPos;
                    }
                    url = userJsonResponse.getResaller_added_playlist().get(selectedIndex).getPlaylistUrl();
                    playlistName = userJsonResponse.getResaller_added_playlist().get(selectedIndex).getPlaylistName();
                    playlistId = userJsonResponse.getResaller_added_playlist().get(selectedIndex).getId();
                    playerListType = userJsonResponse.getResaller_added_playlist().get(selectedIndex).getPlaylist_type();
                    break selection;
                }
            } else {
                // Without both credentials, admin-allowed URLs are tried first, then the data
                // list.
                if (userJsonResponse.getAdminAllowUrl() != null && userJsonResponse.getAdminAllowUrl().size() != 0) {
                    List<MDUserData> playlists = userJsonResponse.getAdminAllowUrl();
                    int matchPos = -1;
                    for (int i = 0; i < playlists.size(); i++) {
                        // getId() returns a boxed number here and is unboxed with intValue for the
                        // comparison.
                        if (savedPlaylistId == playlists.get(i).getId().intValue()) {
                            matchPos = i;
                            break;
                        }
                    }
                    if (matchPos != -1) {
                        selectedIndex = matchPos;
                    }
                    url = userJsonResponse.getAdminAllowUrl().get(selectedIndex).getPlaylistUrl();
                    playlistName = userJsonResponse.getAdminAllowUrl().get(selectedIndex).getPlaylistName();
                    playlistId = userJsonResponse.getAdminAllowUrl().get(selectedIndex).getId().intValue();
                    playerListType = userJsonResponse.getAdminAllowUrl().get(selectedIndex).getPlaylist_type();
                    break selection;
                }
                if (userJsonResponse.getData() != null && userJsonResponse.getData().size() != 0) {
                    List<DataResponse> playlists = userJsonResponse.getData();
                    int matchPos = -1;
                    for (int i = 0; i < playlists.size(); i++) {
                        if (savedPlaylistId == playlists.get(i).getId()) {
                            matchPos = i;
                            break;
                        }
                    }
                    if (matchPos != -1) {
                        selectedIndex = matchPos;
                    }
                    url = userJsonResponse.getData().get(selectedIndex).getPlaylistUrl();
                    playlistName = userJsonResponse.getData().get(selectedIndex).getPlaylistName();
                    playerListType = userJsonResponse.getData().get(selectedIndex).getPlaylist_type();
                    playlistId = userJsonResponse.getData().get(selectedIndex).getId();
                    break selection;
                }
            }
            // no playlist available: clear the saved url
            SettingsHelper.putStringPref(activity, "url", "");
            // Type "xc" with an empty url makes savePlaylistSelection skip URL parsing, and the
            // null name is never read because the type is not "general"; id 0 and position 0 are
            // stored.
            playerListType = "xc";
            url = "";
            playlistName = null;
            playlistId = 0;
        }

        // Always reached, whether a list matched or the fallback ran.
        activity.savePlaylistSelection(url, playlistId, playlistName, selectedIndex, playerListType);
    }

    /* reference the custom exit dialog box resultCallback callback */
    @Override
    public final void onResult(String result) {
        // Guards against a callback that arrives when no dialog is attached.
        if (exitDialog != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(exitDialog);
            transaction.commit();
            exitDialog = null;
            // Restores the focusability that onBackPressed turned off before showing the dialog.
            enableFocus();
            // The confirm button of the exit dialog closes the app, as it does on the main menu.
            finishAffinity();
        }
    }

    @Override
    public final void onError() {
        // Same teardown as onResult, but the app keeps running.
        if (exitDialog != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(exitDialog);
            transaction.commit();
            exitDialog = null;
            enableFocus();
        }
    }

    // when press back button
    @Override
    public final void onBackPressed() {
        // While the login layout is shown, back acts like the exit button;
        // otherwise every control loses focus so that D-pad focus stays inside the dialog, and
        // enableFocus restores it.
        if (binding.loginLayout.getVisibility() == View.VISIBLE) {
            binding.loginBackButton.performClick();
        } else {
            binding.showLoginButton.setFocusable(false);
            binding.continueButton.setFocusable(false);
            binding.skipButton.setFocusable(false);
            binding.logoutButton.setFocusable(false);
            binding.usernameInput.setFocusable(false);
            binding.passwordInput.setFocusable(false);
            binding.loginBackButton.setFocusable(false);

            // A new dialog is made on each press; replace swaps out whatever fragment is already
            // in iconContainer.
            exitDialog = OptionsDialogFragment.newInstance();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.iconContainer, exitDialog, "exitDialog");
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved; the dialog is then not restored if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sdkVersion = Build.VERSION.SDK_INT;
        // The same flags are applied again in onWindowFocusChanged each time the window regains
        // focus.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView));

        // An empty string is the default on first launch; Gson returns null for empty input, which
        // the null check below handles.
        String savedResponseJson = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).
                getString(AppConstants.KEY_BASE_URL_RESPONSE, "");

        // The anonymous subclass keeps the generic type at runtime for Gson.
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(savedResponseJson, type);

        // Both the logo and the background are built as base URL, "/", then the icon's file name;
        // with base B and logo L the request is B/L.
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(ZERO_VALUE);
            if (homepageIcon != null) {
                Glide.with(SplashActivity.this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo()).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(binding.logoImage);
                backgroundImageUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }

            // Focus is enabled and moved to Continue only when the cached response has icons.
            enableFocus();
            binding.continueButton.requestFocus();
        }
        // Also reads the device id and may start the network request, so it must run after the
        // binding is set.
        setupListeners();

        // A saved CURRENT_THEME overrides the icon background; without one, backgroundImageUrl is
        // used, and ic_logo is shown while loading or on failure.
        String currentTheme = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("CURRENT_THEME", backgroundImageUrl);
        Glide.with(this).load(currentTheme).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into(binding.backgroundImage);
    }

    public final void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this).setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so the user has to pick a button; each gets a SplashDialogClickListener
        // with its own code, 1 for Continue and 0 for Close App.
        builder.setCancelable(false);
        builder.setPositiveButton("Continue", new SplashDialogClickListener(SplashActivity.this, 1));
        builder.setNegativeButton("Close App", new SplashDialogClickListener(SplashActivity.this, 0));
        builder.create().show();
    }

    // enable Button Focus
    public final void enableFocus() {
        // Mirrors the list cleared in onBackPressed; a control added to one list has to be added
        // to the other, or it stays unfocusable after the dialog closes.
        binding.showLoginButton.setFocusable(true);
        binding.continueButton.setFocusable(true);
        binding.skipButton.setFocusable(true);
        binding.logoutButton.setFocusable(true);
        binding.usernameInput.setFocusable(true);
        binding.passwordInput.setFocusable(true);
        binding.loginBackButton.setFocusable(true);

    }

    public final void fetchDynamicBaseUrl(String username, String password, String url, boolean isCallForLogin) {
        apiService = APIClient.getBaseClient().create(APIInterface.class);
        // Uses deviceId, so setupListeners must already have set it; the platform is sent as
        // "android".
        RequestData requestData=new RequestData("", deviceId,"android");
        CustomBaseUrlRequest baseUrlRequestModel = new CustomBaseUrlRequest("<APP_ID>", "<APP_ID>",
                "<APP_KEY>",requestData, username, password,url);
        // enqueue returns at once; LoginCallback gets the url, credentials and isCallForLogin
        // flag, which is false for the startup call.
        apiService.getDynamicBaseURL(baseUrlRequestModel).enqueue(new LoginCallback(SplashActivity.this, url, username, password, isCallForLogin));
    }

    // setup All Listeners
    public final void setupListeners() {
        // Read before the request below, which sends it.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The integer tells SplashClickListener which control fired, 0 to 5 here, one per button.
        binding.continueButton.setOnClickListener(new SplashClickListener(this, 0));
        binding.showLoginButton.setOnClickListener(new SplashClickListener(this, 1));
        binding.loginBackButton.setOnClickListener(new SplashClickListener(this, 2));
        binding.signInButton.setOnClickListener(new SplashClickListener(this, 3));
        binding.logoutButton.setOnClickListener(new SplashClickListener(this, 4));
        binding.skipButton.setOnClickListener(new SplashClickListener(this, 5));

        // The editor action codes differ by field: 2 for username, 0 for password, 1 for url.
        binding.usernameInput.setOnFocusChangeListener(new MultiFocusChangeListener(this, 3));
        binding.usernameInput.setOnEditorActionListener(new SplashEditorActionListener(SplashActivity.this, 2));
        binding.passwordInput.setOnEditorActionListener(new SplashEditorActionListener(SplashActivity.this, 0));
        binding.urlInput.setOnEditorActionListener(new SplashEditorActionListener(SplashActivity.this, 1));

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connected network, no request is made; a toast and a non-cancelable dialog are
        // shown instead.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            // Empty strings when nothing is saved, and they are sent as they are.
            String user = SettingsHelper.getPrefs(this).getString(AppConstants.USERNAME_KEY, "");
            String password = SettingsHelper.getPrefs(this).getString(AppConstants.PASSWORD_KEY, "");
            String key = SettingsHelper.getPrefs(this).getString(AppConstants.URL_KEY, "");
            fetchDynamicBaseUrl(user, password, key, false);
        } else {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            showAlertDialog("No Internet", "No Internet Connectivity Found!");
        }
    }

    public final void savePlaylistSelection(final String url, int playlistId, String playlistName, int position, String playerListType) {
        // Position and id are stored whatever the playlist type.
        SettingsHelper.putIntPref(position, SplashActivity.this, "playListPosition");
        SettingsHelper.putIntPref(playlistId, SplashActivity.this, "playListId");
        // playerListType must be non-null here; "general" stores the url unchanged and a key made
        // from the name, so "My List" becomes "my_list", which needs a non-null name.
        if (playerListType.equals("general")) {
            SettingsHelper.putStringPref(SplashActivity.this, "playerListType", playerListType);
            SettingsHelper.putStringPref(SplashActivity.this, "url", url);
            SettingsHelper.putStringPref(SplashActivity.this, "playerListTypeName", playlistName.toLowerCase().replace(" ", "_"));
        } else {
            // The label lets a malformed URL skip the parsing while still reaching the "xc" type
            // write below.
            playlistUrl:
            if (!TextUtils.isEmpty(url)) {
                URL parsedUrl = null;
                try {
                    parsedUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    break playlistUrl;
                }
                Uri uri = Uri.parse("" + url);
                // getQueryParameter returns null for a missing parameter, and "" + null stores the
                // text "null".
                String username = uri.getQueryParameter("username");
                String password = uri.getQueryParameter("password");
                // Only protocol, "://" and host are kept, so any port or path is dropped; username
                // u and password p then give the stored url base +
                // "/player_api.php?username=u&password=p".
                String baseUrl = parsedUrl.getProtocol() + "://" + parsedUrl.getHost();
                Log.e("data", baseUrl + "/player_api.php?username=" + username);
                SettingsHelper.putStringPref(SplashActivity.this, "url", baseUrl + "/player_api.php?username=" + username + "&password=" + password);
                SettingsHelper.putStringPref(SplashActivity.this, "base", "" + baseUrl);
                SettingsHelper.putStringPref(SplashActivity.this, "username", "" + username);
                SettingsHelper.putStringPref(SplashActivity.this, "password", "" + password);

                // Called only after a new xc url has been stored.
                AppConstants.reset();
            }
            // Written even when the url was empty or malformed, in which case the "url" preference
            // is left as it was.
            SettingsHelper.putStringPref(SplashActivity.this, "playerListType", "xc");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the onCreate flags, on KitKat and later, each time the window regains focus.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}

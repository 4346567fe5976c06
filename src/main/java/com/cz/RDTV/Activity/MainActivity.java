/*
 * Home menu screen. On creation it binds the five menu cards, parses the stored server config to
 * load branded icons, text colour and background with Glide, and on each resume either registers
 * the device or loads the saved playlist. Loading, expiry and exit dialogs are fragments put into
 * a container; currentDialog holds the one on screen, and while it is set the cards cannot take
 * focus. The ResultCallback methods onResult and onError take that fragment down again and restore
 * focus, and onResult closes the app when the exit dialog armed exitPending. playPlaylist either
 * downloads a general playlist into the cache directory or posts to the stored playlist URL.
 */
package com.cz.RDTV.Activity;

import callbacks.ThemesCallback;
import databinding.ActivityMainBinding;
import com.cz.RDTV.R;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Dailog.OptionsDialogFragment;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.appcompat.app.AppCompatActivity;
import config.DownloadConfig;
import downloads.DownloadRequest;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Starts true, so the first resume of a registered device loads the playlist. onActivityResult
     * for request code 123 sets it to whether that result was RESULT_OK.
     */
    public boolean playlistLoadPending = true;
    public String deviceId, androidId;

    public APIInterface apiService;
    /**
     * Set only when back opens the options dialog. onResult then finishes the task; onError and a
     * back press that removes the dialog reset it.
     */
    public boolean exitPending = false;

    /**
     * Parsed from stored JSON in loadHomepageIcons, which leaves an empty instance here when
     * nothing usable is stored.
     */
    public CustomBaseUrlResponse userConfig = null;

    /**
     * The dialog fragment on screen, or null. Every show path assigns it and every removal path
     * nulls it, so the null checks in onResult, onError, dismissDialog and onBackPressed read it
     * as "no dialog up".
     */
    public androidx.fragment.app.Fragment currentDialog;

    public ActivityMainBinding binding;

    /**
     * Built from the first homepage icon's background image and used by loadBackground as the
     * fallback when no CURRENT_THEME is stored. Stays null if no icon set was loaded.
     */
    public String backgroundUrl;

    /**
     * When set, disableFocus blocks this view along with the cards, and enableFocus gives focus
     * back to it instead of the live TV card.
     */
    public View focusedView = null;

    public final void setupViews() {
        // The client's base URL comes from the stored mobile URL, or an empty string if none is
        // stored. onResume uses apiService and androidId for registration, so onCreate runs this
        // before the first resume.
        apiService = APIClient.dynamicClient(SettingsHelper.getPrefs(this).getString(AppConstants.KEY_MOBILE_URL, "")).create(APIInterface.class);
        androidId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each main menu card gets its own action code (0 to 3) on a shared listener type; the
        // playlist card has a listener of its own.
        binding.settingsCard.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.playlistCard.setOnClickListener(new ChangeServerClickListener(this));
        binding.seriesCard.setOnClickListener(new MainMenuClickListener(this, 1));
        binding.moviesCard.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.liveTvCard.setOnClickListener(new MainMenuClickListener(this, 3));
    }

    public final void loadHomepageIcons() {
        // The JSON comes from "my_app_shared_prefs" under KEY_BASE_URL_RESPONSE and defaults to an
        // empty string when nothing has been saved.
        userConfig = new Gson().fromJson(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE)
                .getString(AppConstants.KEY_BASE_URL_RESPONSE, ""), new TypeToken<CustomBaseUrlResponse>(){}.getType());
        // The menu buttons read the config even when nothing is stored, so an empty one stands in
        // for it then.
        if (userConfig == null) {
            userConfig = new CustomBaseUrlResponse();
        }
        if(userConfig != null && userConfig.getUserdetails() != null &&
                userConfig.getUserdetails().getHomepageIcons() != null &&
                userConfig.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first entry of the icon list is used; any later entries are ignored.
            HomepageIcon icon = userConfig.getUserdetails().getHomepageIcons().get(0);
            if(icon != null) {
                // Each image URL is the base path, a slash and the file name, so base "B" with
                // logo "a.png" loads "B/a.png". The placeholder shows while loading and the same
                // bundled drawable is used if the load fails.
                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLogo())
                        .placeholder(R.drawable.default_logo)
                        .error(R.drawable.default_logo)
                        .into(binding.logoImage);

                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLivetvicon())
                        .placeholder(R.drawable.livetvicon_default)
                        .error(R.drawable.livetvicon_default)
                        .into(binding.liveTvIcon);

                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getMoviesicon())
                        .placeholder(R.drawable.mov)
                        .error(R.drawable.mov)
                        .into(binding.moviesIcon);

                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getSeriesicon())
                        .placeholder(R.drawable.seicon)
                        .error(R.drawable.seicon)
                        .into(binding.seriesIcon);

                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getPlaylisticon())
                        .placeholder(R.drawable.xtreamplayer)
                        .error(R.drawable.xtreamplayer)
                        .into(binding.playlistIcon);

                Glide.with(this)
                        .load(userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getSettingsIcon())
                        .placeholder(R.drawable.setting)
                        .error(R.drawable.setting)
                        .into(binding.settingsIcon);
            
                // Only "black" and "white", in any letter case, are turned into hex strings, so
                // "White" becomes "#ffffff". Any other value, such as "#ff0000", goes to
                // Color.parseColor unchanged. That call throws IllegalArgumentException for a
                // string it cannot parse, and when reached from onCreate the exception lands in
                // its catch.
                String textColor = icon.getTextColor();
                if (icon.getTextColor().toLowerCase(Locale.ROOT).equals("black")) {
                    textColor = "#000000";
                } else if (icon.getTextColor().toLowerCase(Locale.ROOT).equals("white")) {
                    textColor = "#ffffff";
                }
                binding.liveTvText.setTextColor(Color.parseColor(textColor));
                binding.moviesText.setTextColor(Color.parseColor(textColor));
                binding.playlistText.setTextColor(Color.parseColor(textColor));
                binding.seriesText.setTextColor(Color.parseColor(textColor));
                binding.settingsText.setTextColor(Color.parseColor(textColor));
                // This is the only place backgroundUrl is set, so loadBackground must run after
                // this method for the server image to be the fallback.
                backgroundUrl = userConfig.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
            }
            // Initial focus goes to the live TV card only when icons were found.
            binding.liveTvCard.requestFocus();
        }
    }

    public final void loadBackground() {
        // A stored CURRENT_THEME takes precedence; otherwise the server background from
        // loadHomepageIcons is used, and the splash drawable covers both loading and failure.
        String currentTheme = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("CURRENT_THEME", backgroundUrl);
        Glide.with(this)
                .load(currentTheme)
                .placeholder(R.drawable.splash_bgs)
                .error(R.drawable.splash_bgs)
                .into(binding.backgroundImage);
    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // The language comes from the default shared preferences and falls back to "en". The
        // context is wrapped before super.attachBaseContext, which runs before onCreate, so
        // resources load in that locale.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", "en");
        Context context = SettingsHelper.setAppLocale(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during inflation or setup is sent to Crashlytics instead of crashing. The
        // steps after the failing one are skipped and the activity stays open.
        try {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.rootView);
            // The manufacturer is prefixed unless the model already starts with it. Manufacturer
            // "Maker" with model "Maker Box" gives "Maker Box", and with model "Box" it gives
            // "Maker Box". The comparison is case-sensitive, and the result is only logged.
            String deviceName = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (!model.startsWith(deviceName)) {
                deviceName += " " + model;
            } else {
                deviceName = model;
            }
            Log.e("deviceName", "" +deviceName);
            // Order matters: setupViews creates the service and listeners, and loadHomepageIcons
            // sets backgroundUrl before loadBackground reads it.
            setupViews();
            loadHomepageIcons();
            loadBackground();
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics == null) {
                // Thrown when no Crashlytics instance is available.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.recordException(e);
        }
    }


    public final void showLoadingDialog() {
        // Focus is disabled first so D-pad navigation cannot reach the cards under the dialog.
        // replace swaps out whatever is already in dialogContainer, and commitAllowingStateLoss
        // lets this run even after the activity has saved its state.
        disableFocus();
        currentDialog = BlankDialogFragment.newInstance();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(binding.dialogContainer.getId(), currentDialog, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void showPlaylistExpiredDialog() {
        // Same display path as showLoadingDialog, with a fixed title and message.
        disableFocus();
        currentDialog = MessageDialogFragment.newInstance("Playlist Expired", "Please select another playlist.");
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(binding.dialogContainer.getId(), currentDialog, "showPlayListExpiryDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final void onResult(String result) {
        // With no dialog up, a result is ignored entirely, including the exit. A result arriving
        // after back already removed the dialog therefore does nothing.
        if (currentDialog == null) return;
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(currentDialog);
        fragmentTransaction.commit();
        currentDialog = null;
        enableFocus();
        // Only the exit options dialog sets exitPending, so a result while it is up closes every
        // activity of the task via finishAffinity.
        if (exitPending) {
            exitPending = false;
            finishAffinity();
        }
    }

    @Override
    public final void onError() {
        // Same removal as onResult, but exitPending is cleared instead of acted on, so an error
        // answer to the exit dialog keeps the app running.
        if (currentDialog == null) return;

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(currentDialog);
        fragmentTransaction.commit();
        currentDialog = null;
        enableFocus();
        exitPending = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a network, a toast is shown and the method returns before enableFocus, so focus
        // is left as it was.
        if (!com.cz.RDTV.UiUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            return;

        }
        // Nothing is loaded or registered until a playlist URL is stored under "url".
        if (!getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("url", "").isEmpty()) {


                if (!AppConstants.app__Expired) {

                    // A device not yet flagged as registered is sent to addID with its Android ID
                    // behind a loading dialog. The callback with code 14 handles the reply.
                    if (!getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getBoolean(AppConstants.DEVICE_REGISTERED_KEY, false)) {

                        showLoadingDialog();
                        apiService.addID(androidId,
                                "android", "RDTVAndroidTv").enqueue(new ThemesCallback(this, 14));
                    } else if (playlistLoadPending) {
                        // A registered device loads the saved playlist here. The loaders clear
                        // playlistLoadPending and a newly chosen playlist sets it again, so this runs
                        // once per playlist.
                        playPlaylist(this);
                    }

            }
        }
        // Runs on every path past the network check, including right after the loading dialog has
        // disabled focus.
        enableFocus();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult arrives before onResume, so the flag set here decides whether that
        // resume reloads the playlist.
        if (requestCode == 123) {
            if(resultCode == RESULT_OK){
                playlistLoadPending = true;
            } else {
                playlistLoadPending = false;
            }
        } else if(requestCode == 456){
            // RESULT_FIRST_USER reloads the background, so the value now stored under
            // CURRENT_THEME is shown.
            if(resultCode == RESULT_FIRST_USER) {
                loadBackground();
            }else if(resultCode == RESULT_OK){
                // commit writes synchronously, so the preferences are empty before SplashActivity
                // starts.
                SettingsHelper.getPrefs(MainActivity.this).edit().clear().commit();
                MainActivity.this.finish();
                MainActivity.this.startActivity(new Intent(MainActivity.this, SplashActivity.class));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back toggles the dialogs. With one up, it is removed and any pending exit is cancelled.
        // Without one, the options dialog opens in R.id.fl_emergency rather than dialogContainer.
        // super.onBackPressed is never called, so back alone never closes the activity.
        if (currentDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(currentDialog);
            fragmentTransaction.commit();
            currentDialog = null;
            enableFocus();
            exitPending = false;
        } else {
            disableFocus();
            currentDialog = OptionsDialogFragment.newInstance();
            exitPending = true;
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fl_emergency, currentDialog, "exitDialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    // General playlists are downloaded into the cache directory; other types are fetched with a POST request.
    public static void playPlaylist(MainActivity activity) {
        // The playlist type defaults to "xc", so only a stored "general" takes the download path.
        if (activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("playerListType", "xc").equals("general")) {
            String fileName = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("playerListTypeName","");
            String url = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("url", "");
            String extension;
            // A URL ending in ".m3u" keeps that extension and anything else gets ".m3u8". With
            // name "Home" and a URL ending "list.m3u", the file is "Home.m3u".
            if (url.endsWith(".m3u")) {
                extension = ".m3u";
            } else {
                extension = ".m3u8";
            }
            // The playlist ID is stored under "id" and defaults to 0 when unset.
            Integer playlistId = activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getInt("id", 0);
            fileName = fileName +  extension;
            activity.showLoadingDialog();
            String cacheDir = activity.getCacheDir().getPath();
            DownloadRequest downloadRequest = new DownloadRequest();
            downloadRequest.url = url;
            downloadRequest.dirPath = cacheDir;
            downloadRequest.fileName = fileName;
            DownloadConfig config = DownloadConfig.INSTANCE;
            // A timeout of 0 means unset: it gets a 20000 ms default, and the value is checked
            // again under the class lock before being written.
            if (config.timeout == 0) {
                synchronized (DownloadConfig.class) {
                    if (config.timeout == 0) {
                        config.timeout = 20000;
                    }
                }
            }
            downloadRequest.timeout = config.timeout;
            downloadRequest.settings = DownloadRequest.defaultSettings();
            downloadRequest.extra = null;
            downloadRequest.eventCallback = new listeners.DownloadEventCallback();
            downloadRequest.listener = new com.cz.RDTV.PrefsCallback(activity, 5);
            downloadRequest.stateCallback = new listeners.DownloadStateCallback(4);
            // ActivityTask receives the activity, file name and playlist ID. The loading dialog
            // shown above stays until a callback removes it.
            downloadRequest.start(new ActivityTask(activity, fileName, playlistId, 1));

        } else {
            String url = "" + activity.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("url", "");
            Log.e("playlistUrl", "" +url);
            // The two callback instances handle success (0)
            // and error (1).
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new PlaylistInfoCallbacks(activity, 0),
                    new PlaylistInfoCallbacks(activity, 1)
            );

            RequestQueue queue = Volley.newRequestQueue(activity);
            // Each call builds a new request queue. The request waits 5000 ms at first and then
            // uses Volley's default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(stringRequest);
        }
    }


    public final void showAccountExpiredDialog() {
        try {
            // When nothing is stored, the contact and website fall back to built-in defaults.
            String contact = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_WEBSITE_INFO, "+91 9000000000");
            String web = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_WEBSITE_URL, "https://support.example/v2/");
            disableFocus();
            currentDialog = MessageDialogFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + web + " or  What's APP " + contact);
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(binding.dialogContainer.getId(), currentDialog, "showAccountExpireDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Counterpart of enableFocus. It is called before any dialog is shown so the cards underneath
     * cannot take D-pad focus.
     */
    public final void disableFocus() {
        binding.liveTvCard.setFocusable(false);
        binding.moviesCard.setFocusable(false);
        binding.seriesCard.setFocusable(false);
        binding.playlistCard.setFocusable(false);
        binding.settingsCard.setFocusable(false);
        if (focusedView != null) {
            focusedView.setFocusable(false);
        }
    }

    public final void enableFocus() {
        binding.liveTvCard.setFocusable(true);
        binding.moviesCard.setFocusable(true);
        binding.seriesCard.setFocusable(true);
        binding.playlistCard.setFocusable(true);
        binding.settingsCard.setFocusable(true);
        if (focusedView != null) {
            focusedView.setFocusable(true);
            // Focus returns to the remembered view when there is one, otherwise to the live TV
            // card.
            focusedView.requestFocus();
        } else {
            binding.liveTvCard.requestFocus();
        }
    }

    public final void dismissDialog() {
        // Removes the dialog like onResult does, but never looks at or clears exitPending.
        if (currentDialog == null) return;
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(currentDialog);
        fragmentTransaction.commit();
        currentDialog = null;
        enableFocus();
    }


}

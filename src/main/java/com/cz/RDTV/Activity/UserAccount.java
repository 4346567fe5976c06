/*
 * Shows the account screen: device id, portal URL, credentials, status, expiry and a themed
 * background. onCreate binds views by hand, builds the API client from the stored mobile URL and
 * wires five buttons to UserAccountClickListener modes 0 to 4. It then branches on the
 * device-registered preference. An unregistered device is sent to addID and reads its credentials
 * from the cached CustomBaseUrlResponse JSON; a registered one reads separate preference keys.
 * promptDialog and openWhatsapp are state shared by onBackPressed, onResult and onError: each
 * close path removes the fragment, clears both fields and restores focus.
 */
package com.cz.RDTV.Activity;

import databinding.ActivityUserAccountBinding;
import callbacks.ThemesCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.cz.RDTV.R;
import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import databinding.ViewBindings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UserAccount extends AppCompatActivity implements ResultCallback {

    /**
     * Appended to the WhatsApp chat URL in onResult, but only when openWhatsapp is set.
     */
    public String whatsappNumber;
    public ActivityUserAccountBinding binding;
    public APIInterface apiService;
    /**
     * The secure ANDROID_ID, sent to addID on first run and shown on screen.
     */
    public String deviceId;
    /**
     * Read only by onResult; each dialog-close path resets it to false.
     */
    public boolean openWhatsapp = false;

    /**
     * Non-null while a dialog fragment is attached; back then removes it instead of finishing the
     * activity.
     */
    public MessageDialogFragment promptDialog;

    /**
     * True when DEVICE_REGISTERED_KEY is absent or false; onBackPressed also uses it to pick the
     * focused button.
     */
    public boolean firstRun = false;
    public boolean hasCredentials = false; // Track if the user has entered valid credentials

    /**
     * Fallback for the final background load when the CURRENT_THEME preference is missing; stays
     * null if no homepage icon is found.
     */
    public String backgroundUrl=null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout views; fail on the first required view that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_user_account, null, false);
        ActivityUserAccountBinding viewBinding = null;
        int missingId;
        // The labeled block exits at the first missing view, leaving missingId on that id for the
        // exception below. ll_account and sv_account are checked but not passed to the binding.
        bind:
        {
            missingId = R.id.btn_logout;
            TextView logoutButton = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (logoutButton == null) break bind;
            missingId = R.id.btn_support;
            TextView supportButton = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (supportButton == null) break bind;
            missingId = R.id.fl_dialog_container;
            FrameLayout dialogContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (dialogContainer == null) break bind;
            missingId = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backButton == null) break bind;
            missingId = R.id.iv_background;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backgroundImage == null) break bind;
            missingId = R.id.iv_copy_device_id;
            ImageView copyDeviceIdButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (copyDeviceIdButton == null) break bind;
            missingId = R.id.iv_copy_device_key;
            ImageView copyDeviceKeyButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (copyDeviceKeyButton == null) break bind;
            missingId = R.id.ll_account;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.sv_account;
            if ((ScrollView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.tv_stb_url;
            TextView stbUrlText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (stbUrlText == null) break bind;
            missingId = R.id.ll_credentials_hint;
            LinearLayout credentialsHint = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (credentialsHint == null) break bind;
            missingId = R.id.tv_user_id;
            TextView userIdText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (userIdText == null) break bind;
            missingId = R.id.tv_validity;
            TextView validityText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (validityText == null) break bind;
            missingId = R.id.tv_app_status;
            TextView appStatusText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (appStatusText == null) break bind;
            missingId = R.id.tv_device_id;
            TextView deviceIdText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (deviceIdText == null) break bind;
            missingId = R.id.tv_expiry_date;
            TextView expiryDateText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (expiryDateText == null) break bind;
            missingId = R.id.tv_device_key;
            TextView deviceKeyText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (deviceKeyText == null) break bind;
            missingId = R.id.tv_password;
            TextView passwordText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (passwordText == null) break bind;
            FrameLayout rootLayout = (FrameLayout) view;
            viewBinding = new ActivityUserAccountBinding(rootLayout, logoutButton, supportButton, dialogContainer,
                    backButton, backgroundImage, copyDeviceIdButton, copyDeviceKeyButton, stbUrlText,
                    credentialsHint, userIdText, validityText, appStatusText, deviceIdText,
                    expiryDateText, deviceKeyText, passwordText);
        }
        if (viewBinding == null) {
            // Names the missing view's resource so a layout mismatch is easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        setContentView(view);

        // Initialize the API service and device ID
        apiService = APIClient.dynamicClient(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.KEY_MOBILE_URL,"")).create(APIInterface.class);
        // Needs the application context's ContentResolver; the same value feeds registration and
        // the device-id text.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + deviceId);
        
        // The fallback URL is shown only when no STB URL is stored.
        String STBUrl = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.STB_URL_KEY, "https://portal.provider.example/v2/");
        binding.stbUrlText.setText(STBUrl);
        binding.deviceIdText.setText(deviceId);
        // exp_date holds seconds as a string and is multiplied by 1000: "86400" becomes 86400000
        // ms, formatted in the default time zone. A null playlistInfo or an unparsable value is
        // caught and logged, leaving the expiry text unchanged.
        try {
            if (AppConstants.playlistInfo.user_info!=null){
                String label = String.valueOf(getText(R.string.birthDate));
                long expiryMillis = Long.parseLong(AppConstants.playlistInfo.user_info.exp_date) * 1000L;
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(expiryMillis);
                binding.expiryDateText.setText(label + " : " + dateFormat.format(calendar.getTime()));
            }
        } catch (Exception e) {
            Log.d("TAG", "init: "+e.getMessage());
        }
        

           
        // Set the click listeners
        binding.backButton.setOnClickListener(new UserAccountClickListener(this, 0));
        // Each button gets its own listener instance; the int is the mode that listener switches
        // on, from 0 for back to 4 for support.
        binding.logoutButton.setOnClickListener(new UserAccountClickListener(this, 1));
        ((ImageView) binding.copyDeviceIdButton).setOnClickListener(new UserAccountClickListener(this, 2));
        binding.copyDeviceKeyButton.setOnClickListener(new UserAccountClickListener(this, 3));
        binding.supportButton.setOnClickListener(new UserAccountClickListener(this, 4));

        // Check if the app is running for the first time
        firstRun = !getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                .getBoolean(AppConstants.DEVICE_REGISTERED_KEY, false);
        if (firstRun) {
            // First run: register this device and show the saved credentials, if any
            apiService.addID(deviceId, "android", "RDTVTvAndroidTv").enqueue(new ThemesCallback(this, 16));
            // A missing entry yields an empty string, which Gson parses to null; the null check
            // below handles that.
            String json = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                    .getString(AppConstants.KEY_BASE_URL_RESPONSE, "");

            Gson gson = new Gson();
            Type type = new TypeToken<CustomBaseUrlResponse>() {}.getType();


            // Support takes focus first; focus moves to logout further down only when both
            // credentials are present.
            binding.supportButton.requestFocus();
            CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(json, type);
            // Either a user id or a password is enough to enter this branch. The displayed text,
            // however, comes from the response's top-level getters, not from userdetails.
            if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null &&
                    (!TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) || !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword()))) {

                // Set the retrieved credentials
                binding.userIdText.setText("UserId: " + customBaseUrlResponse.getUserId());
                binding.passwordText.setText("Password: " + customBaseUrlResponse.getUser_password());

                // Only the first homepage icon is used; its background path is joined to the icon
                // base URL with "/".
                if (customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                    HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                    if (homepageIcon != null) {
                        Glide.with(this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()
                                 + "/" + homepageIcon.getBgImg()).placeholder(R.drawable.logo_menu).error(R.drawable.logo_menu).into(binding.backgroundImage);
                        backgroundUrl=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()
                                + "/" + homepageIcon.getBgImg();

                        }

                }
                // Both values must be non-empty to show the fields, hide the hint and set
                // hasCredentials. With only one, the fields keep their layout visibility.
                if (customBaseUrlResponse.getUserdetails() != null && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {
                    binding.userIdText.setVisibility(View.VISIBLE);
                    binding.passwordText.setVisibility(View.VISIBLE);

                    binding.credentialsHint.setVisibility(View.GONE);
                    binding.logoutButton.requestFocus();

                    // Store the fact that user has valid credentials
                    hasCredentials = true;
                }
            } else {

                // No usable cached credentials: the fields and logout are hidden, the hint is
                // shown, and hasCredentials stays false.
                binding.userIdText.setVisibility(View.GONE);
                binding.passwordText.setVisibility(View.GONE);
                binding.logoutButton.setVisibility(View.GONE);
                binding.credentialsHint.setVisibility(View.VISIBLE);
            }
        } else {
            // If not the first run, display stored credentials and status messages
            String json = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                    .getString(AppConstants.KEY_BASE_URL_RESPONSE, "");

            Gson gson = new Gson();
            Type type = new TypeToken<CustomBaseUrlResponse>() {}.getType();
            CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(json, type);


            // Here the icon URL only fills backgroundUrl; the image is loaded once, at the end of
            // onCreate.
            if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                if (homepageIcon != null) {

                    backgroundUrl=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()
                            + "/" + homepageIcon.getBgImg();

                }
            }
            binding.userIdText.setVisibility(View.VISIBLE);
            binding.passwordText.setVisibility(View.VISIBLE);


            binding.logoutButton.setVisibility(View.VISIBLE);
            binding.credentialsHint.setVisibility(View.VISIBLE);

            // The hint ends up hidden for registered devices.
            binding.credentialsHint.setVisibility(View.GONE);

            // Display user credentials and additional info
            binding.userIdText.setText("UserId: " +
                    getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.KEY_USER_ID, ""));
            binding.passwordText.setText("Password: " +
                    getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.passwordKey, ""));
            binding.appStatusText.setText("App Status: " +
                    getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.statusKey, ""));
            // The device key kept since registration, so it can be read and copied here.
            binding.deviceKeyText.setText(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("device_key", ""));
            // A Unix time in seconds, converted with TimeUnit: "60" becomes 60000 ms. It is
            // appended after the validity text already in the layout.
            String expiryDate = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.expDateKey, "");
            if (!TextUtils.isEmpty(expiryDate)) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                binding.validityText.append(" " + format.format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(expiryDate)))));
            }
            binding.logoutButton.requestFocus();

            // Store the fact that stored credentials exist within this run
            hasCredentials = true;
        }
        // A stored CURRENT_THEME value wins over backgroundUrl. On first run this load replaces
        // the earlier one, and logo_menu shows while loading and if the load fails.
        Glide.with(this).load(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE)
                .getString("CURRENT_THEME", backgroundUrl)).placeholder(R.drawable.logo_menu).error(R.drawable.logo_menu).into(binding.backgroundImage);
    }

    // Method to disable focus on all buttons
    public final void disableFocus() {
        binding.logoutButton.setFocusable(false);
        binding.backButton.setFocusable(false);
        ((ImageView) binding.copyDeviceIdButton).setFocusable(false);
        binding.copyDeviceKeyButton.setFocusable(false);

        binding.supportButton.setFocusable(false);
    }

    // Method to enable focus on all buttons
    public final void enableFocus() {
        // Undoes disableFocus; each dialog-close path calls it so the buttons can take focus
        // again.
        binding.logoutButton.setFocusable(true);
        binding.backButton.setFocusable(true);
        ((ImageView) binding.copyDeviceIdButton).setFocusable(true);
        binding.copyDeviceKeyButton.setFocusable(true);

        binding.supportButton.setFocusable(true);
    }

    @Override
    public final void onBackPressed() {
        // Check if the custom dialog is currently open
        if (promptDialog != null) {
            // Remove the dialog fragment
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(promptDialog);
            transaction.commit();

            // Clearing the field makes the next back press finish the activity.
            promptDialog = null;
            openWhatsapp = false;
            enableFocus();

            // Determine which button should be focused
            if (firstRun || hasCredentials) {
                binding.logoutButton.requestFocus();
            } else {
                binding.supportButton.requestFocus();
            }

        } else {
            // If the dialog is not open, proceed with the normal back behavior
            this.finish();
        }
    }


    @Override
    public final void onResult(String string) {
        // The result string is ignored. With no dialog attached nothing happens, and the WhatsApp
        // chat is not opened either.
        if (promptDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(promptDialog);
            transaction.commit();

            promptDialog = null;
            if (openWhatsapp) {
                // Opens the chat for whatsappNumber through ACTION_VIEW with the wa.me URL prefix.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + whatsappNumber)));
            }
            openWhatsapp = false;
            enableFocus();
        }
    }
    @Override
    public final void onError() {
        // The same cleanup as onResult, but the chat is never opened.
        if (promptDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(promptDialog);
            transaction.commit();

            promptDialog = null;
            openWhatsapp = false;
            enableFocus();
        }
    }

    @Override
    public final void onResume() {
        // Only warns: the screen still resumes without a network, and super.onResume runs
        // afterward either way.
        if (!com.cz.RDTV.UiUtils.isNetworkAvailable(this))
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();

        super.onResume();
    }
}

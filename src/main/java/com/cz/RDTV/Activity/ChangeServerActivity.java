/*
 * Builds a TV-style screen whose views are looked up one by one from the inflated layout, failing
 * with a named exception if any is absent. It then fills the background from a saved base-URL
 * response and shows the device's Android ID. A message dialog is a fragment placed in
 * dialogContainer and remembered in the dialog field. Showing one first calls disableFocus, and
 * each close path (dismissDialog, onError, onResult, onBackPressed) removes it, clears the field,
 * calls enableFocus and returns focus to serviceList, in that order. Each resume checks the
 * network and, while the registered flag in preferences is false, sends the device ID to the
 * server.
 */
package com.cz.RDTV.Activity;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.PlaylistAdapter;
import databinding.ActivityChangeServerBinding;
import callbacks.ThemesCallback;

import com.cz.RDTV.API.APIClient;
import com.cz.RDTV.API.APIInterface;
import com.cz.RDTV.API.JsonResponse;
import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import databinding.ViewBindings;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Playlist chooser with a search field; any message dialog sits in dialogContainer
 * and locks focus on the rest of the screen while it is shown.
 */
public class ChangeServerActivity extends AppCompatActivity implements ResultCallback {
    /**
     * Built in onCreate against the URL saved under KEY_MOBILE_URL, with an empty string when none
     * is saved; onResume uses it to register the device.
     */
    public APIInterface apiInterface;
    public PlaylistAdapter playlistAdapter;
    public CustomBaseUrlResponse customResponse;
    /**
     * The message fragment now in dialogContainer, or null when none is shown; every close path
     * tests it first, so closing with no dialog changes nothing.
     */
    public androidx.fragment.app.Fragment dialog;
    public ArrayList itemList;
    /**
     * Settings.Secure.ANDROID_ID, read once in onCreate; it is shown in macAddressText and
     * currentServiceText and sent by addID.
     */
    public String deviceId;
    /**
     * Set only while building the expired-account dialog, from preferences with a built-in
     * default.
     */
    public String supportPhone;
    public JsonResponse jsonResponse;
    /**
     * Points at this activity once onCreate runs; it is the context for the saved-response lookup
     * and the network check, so both need onCreate first.
     */
    public ChangeServerActivity self;
    /**
     * Stays empty unless the saved response has a first homepage icon.
     */
    public String logoUrl = "";
    /**
     * True only when the saved user details hold both a non-empty userid and a non-empty password.
     */
    public boolean hasCredentials = false;
    /**
     * Null unless the first homepage icon gives a background; it is only the fallback for the
     * CURRENT_THEME preference, so with neither set Glide gets null and bg_default, set as both
     * placeholder and error image, fills the view.
     */
    public String bgUrl = null;
    /**
     * Filled by hand in onCreate with the views found there; any method touching it needs onCreate
     * to have completed.
     */
    public ActivityChangeServerBinding binding;

    /**
     * Static close path for a given activity: when a dialog is shown it removes the fragment,
     * clears the field, restores focus and gives focus to serviceList; with no dialog it does
     * nothing.
     */
    public static void dismissDialog(ChangeServerActivity changeServerActivity) {
        if (changeServerActivity.dialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = changeServerActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(changeServerActivity.dialog);
            // Removal uses commit, while showing uses commitAllowingStateLoss; the field is
            // cleared afterwards so later closes see no dialog.
            transaction.commit();
            changeServerActivity.dialog = null;
            // enableFocus has to run before requestFocus, since until then serviceList is
            // unfocusable and blocks its rows.
            changeServerActivity.enableFocus();
            ((RecyclerView) changeServerActivity.binding.serviceList).requestFocus();
        }
    }

    /**
     * Takes focus off every control and hands it to the dialog container, so D-pad input cannot
     * reach the screen behind a dialog.
     */
    public final void disableFocus() {
        ((EditText) this.binding.searchInput).setFocusable(false);
        ((CardView) this.binding.portalButton).setFocusable(false);
        ((TextView) this.binding.macAddressText).setFocusable(false);
        ((RecyclerView) this.binding.serviceList).setFocusable(false);
        // Blocking descendants is set as well as setFocusable(false), because setFocusable on the
        // list alone leaves its children's focusability as it was.
        this.binding.serviceList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ((ImageView) this.binding.backButton).setFocusable(false);
        ((FrameLayout) this.binding.dialogContainer).setFocusable(true);
        ((FrameLayout) this.binding.dialogContainer).setFocusableInTouchMode(true);
    }

    /**
     * Reverses disableFocus exactly; FOCUS_AFTER_DESCENDANTS lets list rows take
     * focus again.
     */
    public final void enableFocus() {
        ((EditText) this.binding.searchInput).setFocusable(true);
        ((CardView) this.binding.portalButton).setFocusable(true);
        ((TextView) this.binding.macAddressText).setFocusable(true);
        ((RecyclerView) this.binding.serviceList).setFocusable(true);
        this.binding.serviceList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        ((ImageView) this.binding.backButton).setFocusable(true);
        ((FrameLayout) this.binding.dialogContainer).setFocusable(false);
        ((FrameLayout) this.binding.dialogContainer).setFocusableInTouchMode(false);
    }

    /**
     * Reads the support contact and website from preferences, falling back to built-in defaults,
     * then locks focus before adding the dialog so nothing behind it can take focus first;
     * commitAllowingStateLoss lets the transaction go through even after the activity's state was
     * saved.
     */
    public final void showAccountExpiredDialog() {
        this.supportPhone = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_WEBSITE_INFO, "+91 5550100000");
        String supportUrl = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_WEBSITE_URL, "https://support.example/v2/");
        disableFocus();
        this.dialog = MessageDialogFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + supportUrl + " or  What's APP " + this.supportPhone);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in dialogContainer, so a second dialog
        // takes the place of the first and the field points at the newest.
        transaction.replace(((FrameLayout) this.binding.dialogContainer).getId(), this.dialog, "showAccountExpireDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts days into the text as given, so 5 reads as expiring in 5 days; zero or negative values
     * are printed the same way.
     */
    public final void showAccountExpiryDialog(int days) {
        disableFocus();
        this.dialog = MessageDialogFragment.newInstance("Account Status", "Your Account will expire in " + days + " days.");
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(((FrameLayout) this.binding.dialogContainer).getId(), this.dialog, "showAccountExpiryDateDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does the same work as dismissDialog; this callback only closes the dialog and keeps no state
     * of its own.
     */
    @Override // com.cz.RDTV.Utlis.ResultCallback
    public final void onError() {
        if (this.dialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this.dialog);
            transaction.commit();
            this.dialog = null;
            enableFocus();
            ((RecyclerView) this.binding.serviceList).requestFocus();
        }
    }

    /**
     * The result string is not read; any result just closes the dialog the way onError does.
     */
    @Override // com.cz.RDTV.Utlis.ResultCallback
    public final void onResult(String str) {
        if (this.dialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this.dialog);
            transaction.commit();
            this.dialog = null;
            enableFocus();
            ((RecyclerView) this.binding.serviceList).requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back with a dialog open closes only the dialog and keeps the screen; only a back press
        // with no dialog finishes the activity.
        if (this.dialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this.dialog);
            transaction.commit();
            this.dialog = null;
            enableFocus();
            ((RecyclerView) this.binding.serviceList).requestFocus();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the layout's root becomes the content view itself and,
        // given the cast below, must be a FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_change_server, null, false);
        // id always holds the ID being looked up, so when a lookup fails the chain falls through
        // to the throw at the end naming that view; for example a layout without et_username
        // leaves id at R.id.et_username.
        int id = R.id.cl_confirm;
        CardView portalButton = (CardView) ViewBindings.findChildViewById(view, R.id.cl_confirm);
        if (portalButton != null) {
            id = R.id.et_username;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_username);
            if (searchInput != null) {
                id = R.id.fl_dialog_container;
                FrameLayout dialogContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_dialog_container);
                if (dialogContainer != null) {
                    id = R.id.img_back_arrow;
                    ImageView backArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.img_back_arrow);
                    if (backArrow != null) {
                        id = R.id.ivContainer;
                        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivContainer);
                        if (backgroundImage != null) {
                            id = R.id.llSessionInfo;
                            LinearLayout sessionInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSessionInfo);
                            if (sessionInfo != null) {
                                id = R.id.rv_change_service;
                                RecyclerView serviceList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_change_service);
                                if (serviceList != null) {
                                    id = R.id.sv_login;
                                    // sv_login must exist but is not kept in the binding.
                                    if ((ScrollView) ViewBindings.findChildViewById(view, R.id.sv_login) != null) {
                                        id = R.id.tv_current_service;
                                        TextView currentService = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_service);
                                        if (currentService != null) {
                                            id = R.id.tv_mac_address;
                                            TextView macAddressText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mac_address);
                                            if (macAddressText != null) {
                                                FrameLayout root = (FrameLayout) view;
                                                ActivityChangeServerBinding screenBinding = new ActivityChangeServerBinding();
                                                screenBinding.portalButton = portalButton;
                                                screenBinding.searchInput = searchInput;
                                                screenBinding.dialogContainer = dialogContainer;
                                                screenBinding.backButton = backArrow;
                                                screenBinding.backgroundImage = backgroundImage;
                                                screenBinding.sessionInfo = sessionInfo;
                                                screenBinding.serviceList = serviceList;
                                                screenBinding.currentServiceText = currentService;
                                                screenBinding.macAddressText = macAddressText;
                                                this.binding = screenBinding;
                                                // self must be set before the saved-response lookup
                                                // below, which passes it as the context.
                                                this.self = this;
                                                setContentView(root);
                                                this.itemList = new ArrayList<>();
                                                this.apiInterface = APIClient.dynamicClient(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_MOBILE_URL, "")).create(APIInterface.class);
                                                this.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                                Log.e("macAddress", "" + this.deviceId);
                                                ((TextView) this.binding.macAddressText).setText(this.deviceId);
                                                ((ImageView) this.binding.backButton).setOnClickListener(new ServerActivityClickListener(this, 0));
                                                ((TextView) this.binding.macAddressText).setOnClickListener(new ServerActivityClickListener(this, 1));
                                                ((CardView) this.binding.portalButton).setOnClickListener(new ServerActivityClickListener(this, 2));
                                                ((EditText) this.binding.searchInput).addTextChangedListener(new SearchTextWatcher(this, 0));
                                                // The saved base-URL response JSON; when nothing is
                                                // stored or it parses to null, result is null and
                                                // the flag and URLs keep their defaults.
                                                String json = SettingsHelper.getStringPref(this.self, AppConstants.KEY_BASE_URL_RESPONSE);
                                                Gson gson = new Gson();
                                                // The TypeToken subclass supplies the full Type Gson
                                                // needs for CustomBaseUrlResponse.
                                                Type type = new ChangeServerBaseUrlTypeToken().getType();
                                                CustomBaseUrlResponse result = (CustomBaseUrlResponse) gson.fromJson(json, type);
                                                this.customResponse = result;
                                                if (result != null && result.getUserdetails() != null) {
                                                    // TextUtils.isEmpty treats null and empty alike, so
                                                    // a missing userid or password leaves hasCredentials
                                                    // false.
                                                    if (!TextUtils.isEmpty(this.customResponse.getUserdetails().getUserid()) && !TextUtils.isEmpty(this.customResponse.getUserdetails().getPassword())) {
                                                        this.hasCredentials = true;
                                                    }
                                                    // Only the first homepage icon is used; a null or
                                                    // empty list, or a null first entry, leaves logoUrl
                                                    // empty and bgUrl null.
                                                    if (this.customResponse.getUserdetails().getHomepageIcons() != null && this.customResponse.getUserdetails().getHomepageIcons().size() != 0) {
                                                        HomepageIcon icon = (HomepageIcon) this.customResponse.getUserdetails().getHomepageIcons().get(0);
                                                        if (icon != null) {
                                                            // Joined with one slash, so base X with logo y.png
                                                            // gives X/y.png.
                                                            this.logoUrl = this.customResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLogo();
                                                            this.bgUrl = this.customResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
                                                        }
                                                    }
                                                }
                                                // A saved CURRENT_THEME wins over bgUrl, which is
                                                // only the default when no theme was saved.
                                                String theme = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("CURRENT_THEME", this.bgUrl);
                                                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(theme).placeholder(R.drawable.bg_default)).error(R.drawable.bg_default)).into((ImageView) this.binding.backgroundImage);
                                                // Success leaves here; every failed lookup skips to
                                                // the throw below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Offline, only the toast shows and registration waits for a later resume.
        if (!com.cz.RDTV.UiUtils.isNetworkAvailable(this.self)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else if (!getSharedPreferences("my_app_shared_prefs", 0).getBoolean(AppConstants.ID_REGISTERED, false)) {
            ((TextView) this.binding.currentServiceText).setText(this.deviceId);
            // Mode 0 is MODE_PRIVATE, the same preferences file used elsewhere here; the request
            // is sent only while ID_REGISTERED is false, so each resume retries until something
            // sets that flag, and the reply goes to a ThemesCallback bound to this activity.
            this.apiInterface.addID(this.deviceId, "android", "YOUR_APP_ID").enqueue(new ThemesCallback(this, 11));
        }
    }
}

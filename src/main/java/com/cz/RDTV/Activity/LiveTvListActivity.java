package com.cz.RDTV.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.CategoryAdapter;
import app.browse.LiveTvAdapter;
import callbacks.IndexedCallback;
import callbacks.ThemesCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import databinding.ActivityLiveTvListBinding;

import java.util.ArrayList;

/**
 * Live TV browser: the category list, the channels of the chosen category, a preview player with
 * the channel's name, icon, type and EPG, and a fullscreen mode. Categories come from the server,
 * or from the M3U groups for a "general" playlist; hidden categories are left out. Favourites are
 * kept in Room, and the search dialog reports back through ResultCallback.
 */
public class LiveTvListActivity extends AppCompatActivity implements ResultCallback {

    public ActivityLiveTvListBinding binding;
    // The activity itself, used as the context for toasts, prefs and image loads.
    public Context activity;
    public ExoPlayer player;
    public RoomDB roomDb;
    // Index of the playing channel in the shown list; -1 when no channel is selected.
    public int selectedIndex = -1;
    public boolean isFullscreen = false;
    // True for a "general" (M3U) playlist, whose categories and channels are already in memory.
    public boolean isCombinedMode = false;
    // True while a search is open or its result is shown.
    public boolean searchPending = false;
    // Favourite channels of the current playlist.
    public ArrayList favouriteChannels = new ArrayList();
    // Set while a favourite toggle finds the selected channel among the favourites.
    public boolean inFavourites = false;
    // The fragment shown in dialogContainer: the loading overlay or the search dialog.
    public Fragment loadingDialog;
    public ArrayList hiddenCategories = new ArrayList();
    // Seller/Xtream credential mode: URLs are built as url/player_api.php?username=..&password=..
    public boolean usePlayerApi = false;
    // Stream URL now playing; empty until the first channel starts.
    public String currentStreamUrl = "";
    public CategoryAdapter categoryAdapter;
    public LiveTvAdapter liveTvAdapter;
    // Logo shown for channels without an icon.
    public String iconUrl = "";
    public String backgroundUrl = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this screen is shown, including long preview
        // playback without key presses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        roomDb = RoomDB.getInstance(this);

        // The preview player lives as long as the screen; it is released in onDestroy.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        // onBackPressed reuses kinds 0 and 2, so those must stay back and fullscreen toggle.
        binding.backButton.setOnClickListener(new LiveTvClickListener(this, 0));
        binding.favouritesButton.setOnClickListener(new LiveTvClickListener(this, 1));
        binding.fullscreenPanel.setOnClickListener(new LiveTvClickListener(this, 2));
        binding.allChannelsButton.setOnClickListener(new LiveTvClickListener(this, 3));
        binding.searchButton.setOnClickListener(new LiveTvClickListener(this, 4));
        binding.favouriteButton.setOnClickListener(new LiveTvClickListener(this, 5));
        binding.favouriteButton.setOnHoverListener(new LiveTvHoverListener(this));
        binding.categoryTitle.setOnFocusChangeListener(new MultiFocusChangeListener(this, 1));

        SharedPreferences prefs = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
        // Credential mode is read once here; a change applies the next time the screen opens.
        usePlayerApi = prefs.getBoolean(AppConstants.xtreamKey, false);
        // With no saved type, "xc" is used, which takes the server path.
        String playerListType = prefs.getString("playerListType", "xc");
        // The names of the categories hidden in the settings, kept in the default prefs.
        hiddenCategories = new com.cz.RDTV.PrefsCallback(this).getList("liveList");

        // Must run before any list is shown, since showLiveList hands iconUrl to the adapter.
        loadBranding(prefs);

        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {
            // A "general" playlist: the groups of the parsed M3U file are the categories, and the
            // first one shown lists its channels. A null or empty list leaves the screen empty.
            isCombinedMode = true;
            if (AppConstants.combinedLive != null && AppConstants.combinedLive.size() != 0) {
                showLoadingDialog();
                ArrayList categories = new ArrayList();
                ArrayList channels = null;
                for (CombineModel_Live group : AppConstants.combinedLive) {
                    // A group with a null category is never treated as hidden, and its null
                    // category is added as it is.
                    if (group != null && (group.getMdLiveCategory() == null || !hiddenCategories.contains(group.getMdLiveCategory().category_name))) {
                        categories.add(group.getMdLiveCategory());
                        // Only the first kept group's channels are shown. They are copied, so
                        // filtering the shown list leaves the group's list untouched.
                        if (channels == null) {
                            channels = new ArrayList(group.getMdlIveTv());
                        }
                    }
                }
                showCategories(categories);
                // When every group is hidden, no channel list is set.
                if (channels != null) {
                    showLiveList(channels, false);
                }
                hideLoadingDialog();
            }
        } else {
            // Categories come from the server. LiveTvCallbacks 0 shows them without the hidden
            // ones and loads the channels of the first; kind 1 reports a failed request.
            showLoadingDialog();
            String url = buildUrl(AppConstants.liveCategoriesAction);
            StringRequest request = new StringRequest(Request.Method.POST, url, new LiveTvCallbacks(this, 0), new LiveTvCallbacks(this, 1));
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            // Each try waits 5000 ms. With Volley's defaults (one retry, multiplier 1), the retry
            // waits up to 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }

        // Posted so the focus request runs after the first layout, when the button can take focus.
        binding.allChannelsButton.post(new LiveTvFocusRunnable(this, 0));
    }

    /**
     * Returns the "url" pref followed by the given query pieces. In credential mode the saved
     * username and password are put in between as a player_api.php query.
     */
    public final String buildUrl(String query) {
        SharedPreferences prefs = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
        if (usePlayerApi) {
            // In credential mode the query must start with "&", since it follows the password.
            // With "url" as host, user u and password p, the result is
            // host/player_api.php?username=u&password=p followed by the query.
            return prefs.getString("url", "") + "/player_api.php?username=" + prefs.getString(AppConstants.usernameKey, "") + "&password=" + prefs.getString(AppConstants.passwordKey, "") + query;
        }
        return prefs.getString("url", "") + query;
    }

    /**
     * The channel-icon fallback and the background come from the saved panel response; a saved
     * theme overrides the background.
     */
    public final void loadBranding(SharedPreferences prefs) {
        String json = prefs.getString(AppConstants.KEY_BASE_URL_RESPONSE, "");
        CustomBaseUrlResponse response = new Gson().fromJson(json, CustomBaseUrlResponse.class);
        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first homepage icon gives the logo and the background.
            HomepageIcon icon = response.getUserdetails().getHomepageIcons().get(0);
            if (icon != null) {
                iconUrl = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLogo();
                backgroundUrl = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
            }
        }
        // A saved theme wins over the panel background. With neither, the load has no source and
        // background_live is shown.
        String currentTheme = prefs.getString("CURRENT_THEME", backgroundUrl);
        Glide.with(this).load(currentTheme).placeholder(R.drawable.background_live).error(R.drawable.background_live).into(binding.backgroundImage);
    }

    /**
     * Shows the categories; the first one starts selected, as its channels are the ones loaded.
     */
    public final void showCategories(ArrayList categories) {
        CategoryAdapter adapter = new CategoryAdapter(1);
        // Row 0 starts selected because the first category's channels are the ones loaded.
        adapter.selectedPosition = 0;
        adapter.items = categories;
        adapter.host = new com.cz.RDTV.PrefsCallback(this, 10);
        categoryAdapter = adapter;
        RecyclerView categoryList = binding.categoryList;
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(adapter);
    }

    /**
     * Shows a channel list, which becomes AppConstants.liveChannels, the list the favourite toggle
     * reads by selectedIndex. The adapter keeps the list and a copy for the search filter. The
     * selection is cleared, since its index belonged to the previous list.
     */
    public final void showLiveList(ArrayList channels, boolean requestFocus) {
        LiveTvAdapter adapter = new LiveTvAdapter();
        adapter.items = channels;
        adapter.allItems = new ArrayList(channels);
        adapter.baseUrl = iconUrl;
        adapter.context = this;
        adapter.parentHost = new ThemesCallback(this, 13);
        adapter.filter = new IndexedCallback(adapter, 2);
        liveTvAdapter = adapter;
        AppConstants.liveChannels = channels;
        selectedIndex = -1;
        RecyclerView channelList = binding.channelRecycler;
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(adapter);
        if (requestFocus) {
            channelList.requestFocus();
        }
    }

    /**
     * Requests the channels of one category ("0" for all). The answer goes to
     * LiveTvSeriesResponseListener 0, which closes the loading dialog and shows the list.
     */
    public final void loadChannels(String categoryId, boolean requestFocus) {
        try {
            String url = buildUrl("&action=get_live_streams" + AppConstants.categoryIdParam + categoryId);
            Log.e("live", "" + categoryId);
            // A failure here goes to the same handler as a failed category request.
            StringRequest request = new StringRequest(Request.Method.POST, url, new LiveTvSeriesResponseListener(this, requestFocus, 0), new LiveTvCallbacks(this, 1));
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        } catch (Exception e) {
            Log.e("error", "" + e);
        }
    }

    /**
     * Locks focus on the screen's controls, so D-pad input cannot reach them behind a dialog.
     */
    public final void disableFocus() {
        setControlsFocusable(false);
    }

    /**
     * Gives the controls their focus back and puts focus on the initial view.
     */
    public final void enableFocus() {
        setControlsFocusable(true);
        // Every closed dialog therefore returns focus to allChannelsButton.
        binding.allChannelsButton.requestFocus();
    }

    private void setControlsFocusable(boolean focusable) {
        binding.backButton.setFocusable(focusable);
        binding.favouritesButton.setFocusable(focusable);
        binding.allChannelsButton.setFocusable(focusable);
        binding.searchButton.setFocusable(focusable);
        binding.favouriteButton.setFocusable(focusable);
        binding.categoryList.setFocusable(focusable);
        binding.channelRecycler.setFocusable(focusable);
    }

    /**
     * Puts the blank loading overlay into dialogContainer over a focus-locked screen.
     */
    public final void showLoadingDialog() {
        disableFocus();
        // replace takes out whatever the container holds, so opening the overlay over the search
        // dialog closes the dialog.
        loadingDialog = BlankDialogFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(binding.dialogContainer.getId(), loadingDialog, "showLoadingDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes the fragment in dialogContainer, if any, and unlocks focus.
     */
    public final void hideLoadingDialog() {
        // With nothing tracked, nothing happens, focus included, so a second call is harmless.
        if (loadingDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commitAllowingStateLoss();
            // Cleared so onBackPressed no longer sees an open dialog.
            loadingDialog = null;
            enableFocus();
        }
    }

    /**
     * The search dialog's search: the dialog closes and the shown channels are filtered by name.
     * The matches become AppConstants.liveChannels, so the favourite toggle reads the list on
     * show; the selection is cleared, as its index belonged to the unfiltered list.
     */
    @Override
    public void performSearch(String query) {
        hideLoadingDialog();
        searchPending = true;
        if (liveTvAdapter != null) {
            LiveTvAdapter adapter = liveTvAdapter;
            // Filtering is asynchronous. The listener runs after the results are published, so
            // adapter.items already holds the matches.
            adapter.filter.filter(query, count -> {
                // A list shown meanwhile (another category) keeps its own state.
                if (adapter == liveTvAdapter) {
                    AppConstants.liveChannels = adapter.items;
                    selectedIndex = -1;
                }
            });
            // Requested after hideLoadingDialog, whose enableFocus moved focus to
            // allChannelsButton.
            binding.channelRecycler.requestFocus();
        }
    }

    /**
     * The search dialog's cancel: the dialog closes and no search is pending.
     */
    @Override
    public void onSearchCancelled() {
        hideLoadingDialog();
        searchPending = false;
        binding.allChannelsButton.post(new LiveTvFocusRunnable(this, 1));
    }

    @Override
    public void onResult(String result) {
        hideLoadingDialog();
    }

    @Override
    public void onError() {
        hideLoadingDialog();
    }

    /**
     * Back closes an open dialog first, then leaves fullscreen; otherwise playback stops and the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        // Order of precedence: an open dialog, then fullscreen, then leaving the screen.
        if (loadingDialog != null) {
            hideLoadingDialog();
            // Closing the search dialog with back counts as a cancel.
            searchPending = false;
        } else if (isFullscreen) {
            // Goes through the fullscreen panel's own click handler, so leaving fullscreen is done
            // in one place.
            new LiveTvClickListener(this, 2).onClick(binding.fullscreenPanel);
        } else {
            new LiveTvClickListener(this, 0).onClick(binding.backButton);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            // Nulled so nothing touches the released player.
            player = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows the series browser: a vertical category list and a five-column series grid, filled from
 * one of three sources chosen in onCreate. For a "general" playlist it builds
 * AppConstants.seriesItems and seriesCategories from AppConstants.combinedSeries and skips hidden
 * categories. When cached categories and items already exist, it prunes hidden categories and
 * requests category "0" over Volley; otherwise it first requests the category list. While loading,
 * showLoadingDialog puts a BlankDialogFragment in the container and turns off focus on every
 * control. hideLoadingDialog, onResult, onError and back press remove the fragment and call
 * enableFocus; replies arrive through listener objects that are handed this activity.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.browse.CategoryAdapter;
import app.browse.MovieGridAdapter;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.IndexedCallback;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import databinding.ViewBindings;
import com.google.gson.Gson;
import databinding.FilmsBinding;
import helpers.Prefs;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeriesActivity extends AppCompatActivity implements ResultCallback {
    public RoomDB roomDb;
    public ArrayList seriesList;
    /**
     * Category names the user chose to hide, read from the seriesHideList preference. The entry
     * "All" also hides the all-series text in the general-playlist path.
     */
    public ArrayList hideList;
    /**
     * Non-null while the loading fragment is in place. Every dismissing method checks it first, so
     * a second dismissal does nothing.
     */
    public BlankDialogFragment loadingDialog;
    public boolean hasSeriesFilter = false;
    public FilmsBinding binding;
    /**
     * Logo URL built from the saved base-URL response and handed to the grid adapter as its
     * thumbnail URL. It stays empty when the response has no homepage icons.
     */
    public String iconUrl = "";
    /**
     * Background URL from the same response. It is only the default for the CURRENT_THEME
     * preference and stays null when no icon is found.
     */
    public String backgroundUrl = null;

    public CategoryAdapter categoryAdapter;
    public MovieGridAdapter seriesAdapter;
    /**
     * Set when playerListType is "general" and copied into each grid adapter built by
     * setupSeriesGrid.
     */
    public boolean isGeneralList = false;
    /**
     * When true, request URLs are built from url, username and password in my_app_shared_prefs
     * instead of from the SettingsHelper "url" preference alone.
     */
    public boolean useCustomUrl = false;

    /**
     * Removes the loading fragment, restores focus and then calls finishAffinity, which closes
     * this activity and the ones below it in its task. A result that arrives with no loading
     * fragment shown is ignored.
     */
    @Override
    public final void onResult(String result) {
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            enableFocus();
            finishAffinity();
        }
    }

    /**
     * Dismisses the loading fragment like onResult, but the activity stays open. Does nothing when
     * no loading fragment is shown.
     */
    @Override
    public final void onError() {
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            enableFocus();
        }
    }

    /**
     * While loading, a back press only removes the loading fragment and restores focus; a second
     * press then closes the activity.
     */
    @Override
    public final void onBackPressed() {
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            enableFocus();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_series, null, false);
        // missingId is moved to each id just before that view is looked up. When a lookup returns
        // null, control falls through the nested ifs to the throw at the end, which names that id.
        int missingId = R.id.et_search;
        EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
        if (searchEdit != null) {
            missingId = R.id.fl_dialog_container;
            FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_dialog_container);
            if (loadingContainer != null) {
                missingId = R.id.iv_back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (backButton != null) {
                    missingId = R.id.iv_background;
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
                    if (backgroundImage != null) {
                        missingId = R.id.ll_container;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container) != null) {
                            missingId = R.id.ll_action;
                            LinearLayout favouritesButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_action);
                            if (favouritesButton != null) {
                                missingId = R.id.rv_categories;
                                RecyclerView categoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_categories);
                                if (categoryRecycler != null) {
                                    missingId = R.id.rv_grid;
                                    RecyclerView seriesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_grid);
                                    if (seriesRecycler != null) {
                                        missingId = R.id.tv_all;
                                        TextView allSeriesText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_all);
                                        if (allSeriesText != null) {
                                            missingId = R.id.tv_name;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                            if (titleText != null) {
                                                // ll_container is only checked for presence; it is
                                                // not passed to the binding.
                                                FrameLayout root = (FrameLayout) view;
                                                binding = new FilmsBinding(root, searchEdit, loadingContainer, backButton,
                                                        backgroundImage, favouritesButton, categoryRecycler, seriesRecycler,
                                                        allSeriesText, titleText);
                                                setContentView(root);
                                                binding.allSeriesText.requestFocus();
                                                seriesList = new ArrayList();

                                                roomDb = RoomDB.getInstance(this);
                                                // The preference holds all hidden names joined by a
                                                // fixed separator. TextUtils.split returns an empty
                                                // array for an empty string, so hideList is empty
                                                // when nothing was saved.
                                                List hiddenCategories = Arrays.asList(TextUtils.split(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("seriesHideList", ""), "\u201a\u2017\u201a"));
                                                hideList = new ArrayList(hiddenCategories);

                                                // Defaults to "xc" when unset, so the general branch
                                                // below runs only when the value is exactly
                                                // "general".
                                                String playListType = this.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("playerListType", "xc");
                                                useCustomUrl = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getBoolean(AppConstants.xtreamKey, false);

                                                // For a "general" playlist, data comes from
                                                // AppConstants.combinedSeries. If that list is
                                                // null or empty, nothing is loaded and no loading
                                                // dialog is shown.
                                                if (!TextUtils.isEmpty(playListType) && playListType.equals("general")) {
                                                    isGeneralList = true;
                                                    if (AppConstants.combinedSeries != null && AppConstants.combinedSeries.size() != 0) {
                                                        showLoadingDialog();
                                                        AppConstants.seriesCategories = new ArrayList<>();
                                                        AppConstants.seriesItems = new ArrayList<>();
                                                        for (CombineModel_Series obj : (ArrayList<CombineModel_Series>) AppConstants.combinedSeries) {
                                                            // A group is kept when the hide list is empty, when
                                                            // it lacks a category or category name, or when that
                                                            // name is not listed. For example, hideList
                                                            // ["Drama"] drops a group named "Drama" but keeps
                                                            // "drama", because contains is case-sensitive.
                                                            if (hideList == null || hideList.size() == 0 || obj == null || obj.getMdFilmCategory() == null || TextUtils.isEmpty(obj.getMdFilmCategory().getCategory_name()) || !hideList.contains(obj.getMdFilmCategory().getCategory_name())) {
                                                                // Series are appended in group order, so the grid
                                                                // shows each kept group's series one after another,
                                                                // and categories are added in that same order.
                                                                AppConstants.seriesItems.addAll(obj.getSeriesList());
                                                                AppConstants.seriesCategories.add(obj.getMdFilmCategory());
                                                            }
                                                        }
                                                        // The reserved name "All" in the hide list removes
                                                        // the all-series entry from the layout.
                                                        if (hideList.contains("All")) {
                                                            binding.allSeriesText.setVisibility(View.GONE);
                                                        }
                                                        // setupCategoryList reads
                                                        // AppConstants.seriesCategories, so it must run
                                                        // after the loop has rebuilt that list. Everything
                                                        // here is synchronous, which lets the loading
                                                        // fragment be removed right away.
                                                        setupCategoryList();
                                                        setupSeriesGrid(AppConstants.seriesItems, false);
                                                        hideLoadingDialog();
                                                    }
                                                } else if (AppConstants.seriesCategories.size() != 0 && AppConstants.seriesCategories != null && AppConstants.seriesItems.size() != 0 && AppConstants.seriesItems != null) {
                                                    // Reached for any non-general playlist when both
                                                    // static lists already hold data from an earlier
                                                    // load.
                                                    showLoadingDialog();
                                                    // categories is the same object as
                                                    // AppConstants.seriesCategories, so the removals
                                                    // below change the shared static list that
                                                    // setupCategoryList then shows.
                                                    ArrayList categories = AppConstants.seriesCategories;
                                                    for (String category : (ArrayList<String>) hideList) {

                                                        for (int index = 0; index < AppConstants.seriesCategories.size(); index++) {
                                                            // Matching here ignores case, unlike the
                                                            // general-playlist filter above.
                                                            if (category.equalsIgnoreCase(((MDFilmCategory) AppConstants.seriesCategories.get(index)).category_name)) {
                                                                categories.remove(index);
                                                            }
                                                        }
                                                    }
                                                    setupCategoryList();
                                                    AppConstants.seriesItems = new ArrayList<>();
                                                    // Requests category id "0" with isSearched false.
                                                    // This branch does not dismiss the loading fragment
                                                    // itself.
                                                    fetchSeries("0", false);

                                                } else {
                                                    // No cached data, so the category list is requested
                                                    // first, with the loading fragment left up.
                                                    showLoadingDialog();

                                                    String categoriesAction = AppConstants.seriesCategoriesAction;
                                                    // Default form: the saved "url" preference followed
                                                    // by the categories action.
                                                    String url = SettingsHelper.getStringPref(getApplicationContext(), "url") + categoriesAction;
                                                    // Builds the URL from url, username and password in
                                                    // my_app_shared_prefs, with categoriesAction
                                                    // appended last.
                                                    if (useCustomUrl) {
                                                        StringBuilder builder = new StringBuilder();
                                                        Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE), "url", "", builder, "/player_api.php?username=");
                                                        Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE), AppConstants.usernameKey, "", builder, "&password=");
                                                        url = builder.append(getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.passwordKey, "")).append(categoriesAction).toString();
                                                    }
                                                    // Both listeners are the same class with this
                                                    // activity; 0 is used for the response and 2 for the
                                                    // error.
                                                    SeriesCategoryCallbacks responseListener = new SeriesCategoryCallbacks(this, 0);
                                                    SeriesCategoryCallbacks errorListener = new SeriesCategoryCallbacks(this, 2);
                                                    // Sent as POST, though every parameter travels in
                                                    // the URL query.
                                                    StringRequest request = new StringRequest(Request.Method.POST, url, responseListener, errorListener);
                                                    RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
                                                    // 5000 ms initial timeout, with Volley's default
                                                    // retry count and backoff multiplier.
                                                    request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    requestQueue.add(request);
                                                }

                                                // Listeners are attached after the loading branch,
                                                // so they exist even while the loading fragment is
                                                // up; showLoadingDialog only turns off focus.
                                                binding.seriesFavouritesButton.setOnClickListener(new SeriesActivityActionListener(this, 0));
                                                binding.seriesBackButton.setOnClickListener(new SeriesActivityActionListener(this, 1));
                                                binding.allSeriesText.setOnClickListener(new SeriesActivityActionListener(this, 2));
                                                binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
                                                binding.searchEdit.setOnFocusChangeListener(new MultiFocusChangeListener(this, 2));
                                                binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this, 2));

                                                // Gson returns null for the empty default, which the
                                                // null checks below handle.
                                                String responseJson = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.KEY_BASE_URL_RESPONSE, "");
                                                Gson gson = new Gson();
                                                CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) gson.fromJson(responseJson, new SeriesBaseUrlTypeToken().getType());

                                                if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                                                    // Only the first homepage icon is used.
                                                    HomepageIcon icon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                                                    if (icon != null) {
                                                        // Both URLs join base and file name with a slash:
                                                        // base B and logo L give "B/L".
                                                        iconUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLogo();
                                                        backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
                                                    }
                                                }
                                                // A saved CURRENT_THEME value takes precedence over
                                                // backgroundUrl. If both are null, Glide shows the
                                                // app logo configured as the error drawable.
                                                String currentTheme = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("CURRENT_THEME", backgroundUrl);
                                                ((RequestBuilder)
                                                        ((RequestBuilder) Glide.with(this).load(currentTheme).placeholder(R.drawable.app_logo))
                                                                .error(R.drawable.app_logo)).into(binding.backgroundImage);
                                                // Allows disk and network work on this thread for
                                                // the rest of the activity's life.
                                                StrictMode.ThreadPolicy policy =
                                                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                StrictMode.setThreadPolicy(policy);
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
        // Reached only when one of the required view lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Same dismissal as onError, for callers that finish loading themselves, such as the
     * general-playlist path.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            enableFocus();
        }
    }

    /**
     * Reverses showLoadingDialog for the same six controls and returns focus to the all-series
     * text.
     */
    public final void enableFocus() {
        binding.allSeriesText.setFocusable(true);
        binding.seriesFavouritesButton.setFocusable(true);
        binding.searchEdit.setFocusable(true);
        binding.categoryRecycler.setFocusable(true);
        binding.seriesRecycler.setFocusable(true);
        binding.seriesBackButton.setFocusable(true);
        binding.allSeriesText.requestFocus();
    }

    /**
     * Requests the series of one category. The response goes to LiveTvSeriesResponseListener with
     * isSearched, and errors go to SeriesCategoryCallbacks mode 1. Exceptions while building or
     * queueing are only logged, and no loading state is changed here.
     */
    public final void fetchSeries(String categoryId, boolean isSearched) {
        try {

            String seriesAction = AppConstants.seriesAction;
            String categoryParam = AppConstants.categoryIdParam;
            // For example, with saved url U and category "0" this gives U + seriesAction +
            // categoryIdParam + "0".
            String url = SettingsHelper.getStringPref(getApplicationContext(), "url") + seriesAction + categoryParam + categoryId;
            if (useCustomUrl) {
                // Custom form: url U, user N and password P give
                // "U/player_api.php?username=N&password=P" followed by seriesAction,
                // categoryIdParam and the id.
                url = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString("url", "") + "/player_api.php?username=" + getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.usernameKey, "") + "&password=" + getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(AppConstants.passwordKey, "") + seriesAction + categoryParam + categoryId;
            }

            Log.e("series", "" + categoryId);

            StringRequest request = new StringRequest(Request.Method.POST, url, new LiveTvSeriesResponseListener(this, isSearched, 1), new SeriesCategoryCallbacks(this, 1));
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } catch (Exception e) {
            Log.e("error", "" + e);
        }
    }

    /**
     * The adapter keeps the given list as items and a copy as allItems, so filtering does not
     * change the caller's list. The grid uses 5 columns.
     */
    public final void setupSeriesGrid(ArrayList seriesList, boolean isSearched) {
        Context appContext = getApplicationContext();
        String iconResource = iconUrl;
        boolean isGeneralList = this.isGeneralList;
        // Fields are assigned directly after construction; isGeneralPlaylist and thumbnailUrl are
        // first reset and then set from this activity.
        MovieGridAdapter adapter = new MovieGridAdapter(1);
        adapter.isGeneralPlaylist = false;
        adapter.thumbnailUrl = "";
        adapter.filter = new IndexedCallback(adapter, 4);
        adapter.context = appContext;
        adapter.items = seriesList;
        adapter.allItems = new ArrayList(seriesList);
        adapter.isGeneralPlaylist = isGeneralList;
        adapter.thumbnailUrl = iconResource;
        // Kept in seriesAdapter so each call replaces both the grid's adapter and this reference.
        seriesAdapter = adapter;
        binding.seriesRecycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(appContext, 5);
        binding.seriesRecycler.setLayoutManager(layoutManager);
        // After a search, focus moves to the grid so the results can be reached with the remote.
        if (isSearched) {

            binding.seriesRecycler.requestFocus();
        }
    }

    /**
     * Focus is turned off on all six controls so D-pad navigation cannot reach them under the
     * overlay. replace swaps out any fragment already in the container, and
     * commitAllowingStateLoss keeps the call from throwing after state is saved.
     */
    public final void showLoadingDialog() {
        binding.allSeriesText.setFocusable(false);
        binding.seriesFavouritesButton.setFocusable(false);
        binding.searchEdit.setFocusable(false);
        binding.categoryRecycler.setFocusable(false);
        binding.seriesRecycler.setFocusable(false);
        binding.seriesBackButton.setFocusable(false);

        loadingDialog = BlankDialogFragment.newInstance();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(binding.loadingContainer.getId(), loadingDialog, "showLoadingDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The adapter gets AppConstants.seriesCategories itself, not a copy, so it shows whatever that
     * shared list holds. selectedPosition -1 starts with no row selected.
     */
    public final void setupCategoryList() {
        ArrayList categories = AppConstants.seriesCategories;
        CategoryAdapter adapter = new CategoryAdapter(2);
        adapter.selectedPosition = -1;
        adapter.items = categories;
        categoryAdapter = adapter;
        binding.categoryRecycler.setAdapter(adapter);
        RecyclerView categoryRecycler = binding.categoryRecycler;
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The host callback is set after the adapter is attached to the list.
        categoryAdapter.host = new com.cz.RDTV.PrefsCallback(this, 6);
    }
}

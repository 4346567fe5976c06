/*
 * Browses films on a TV-style screen, with a category list beside a five-column movie grid and a
 * search field plus favourites, back and All buttons wired to shared listener classes. onCreate
 * picks a data source from the stored playlist type. For a general playlist it rebuilds
 * AppConstants.categories and AppConstants.movies from AppConstants.combinedMovies. Otherwise it
 * reuses those caches, or it POSTs a category request through Volley. Categories named in the
 * hiddenCategories preference are dropped from the combined and cached lists. showLoading puts up
 * an overlay and makes the controls unfocusable, and hideLoading, onResult, onError and
 * onBackPressed take it down and give focus back; the loadingDialog field is non-null exactly
 * while the overlay is shown.
 */
package com.cz.RDTV.Activity;

import callbacks.ThemesCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import java.util.ArrayList;
import java.util.Arrays;

public class FilmsActivity extends AppCompatActivity implements ResultCallback {
    /**
     * Passed as the mode of the search field's MultiFocusChangeListener.
     */
    public static final int DEFAULT_INDEX = 0;

    public databinding.FilmsBinding binding;
    public boolean isFiltered = false;
    public RoomDB roomDb;
    public app.browse.CategoryAdapter categoryAdapter;
    public String logoUrl = "";
    /**
     * Non-null only while the overlay from showLoading is attached; every removal path checks it
     * first and then sets it back to null, so a second removal does nothing.
     */
    public com.cz.RDTV.Dailog.BlankDialogFragment loadingDialog;
    /**
     * True when the stored playerListType is "general"; showMovies hands it to the movie adapter.
     */
    public boolean isGeneralPlaylist = false;
    public boolean isXtreamMode = false;
    public ArrayList<MDMovies> movies;
    /**
     * Category names to hide, read from the filmsList preference in onCreate.
     */
    public ArrayList<String> hiddenCategories;
    /**
     * Stays null unless the stored base URL response has a first homepage icon; it is only the
     * fallback for the background image.
     */
    public String backgroundUrl = null;
    public app.browse.MovieGridAdapter movieAdapter;

    /**
     * Acts only while the loading overlay is shown: it removes the overlay the same way
     * hideLoading does, then calls finishAffinity, which finishes this activity and every activity
     * below it in the same task. With no overlay the result is ignored.
     */
    @Override
    public final void onResult(String result) {
        if (loadingDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            restoreFocus();
            finishAffinity();
        }
    }

    /**
     * Removes the overlay and restores focus like hideLoading, but the activity stays open; with
     * no overlay nothing happens.
     */
    @Override
    public final void onError() {
        if (loadingDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            restoreFocus();

        }
    }

    /**
     * Back first dismisses a showing loading overlay; only a back press with no overlay finishes
     * the activity.
     */
    @Override
    public final void onBackPressed() {
        if (loadingDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            restoreFocus();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = databinding.FilmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.allButton.requestFocus();
        roomDb = RoomDB.getInstance(this);
        movies = new ArrayList<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FilmsActivity.this);

        // The filmsList preference holds the hidden names joined by this separator; the split
        // result is wrapped in a new mutable ArrayList.
        hiddenCategories = new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString("filmsList", ""), "‚‗‚")));
        SharedPreferences sharedPreferences = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
        // playerListType defaults to "xc"; only the exact value "general" takes the
        // combined-playlist branch.
        String playerListType = sharedPreferences.getString("playerListType", "xc");
        isXtreamMode = sharedPreferences.getBoolean(AppConstants.xtreamKey, false);
        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {
            isGeneralPlaylist = true;
            // With no combined data, nothing is loaded and no overlay is shown in this branch.
            if (AppConstants.combinedMovies != null && AppConstants.combinedMovies.size() != 0) {
                showLoading();
                // Both global lists are replaced rather than appended to, so each visit rebuilds
                // them from the combined data.
                AppConstants.categories = new ArrayList<>();
                AppConstants.movies = new ArrayList<>();
                for (CombineModel_Movies combined : AppConstants.combinedMovies) {
                    // An entry is kept unless its category has a non-empty name found in
                    // hiddenCategories, and an empty hidden list keeps every entry. The match is
                    // case-sensitive, unlike the cached branch. Example: hidden ["Kids"] with
                    // categories Kids and Drama adds only Drama and Drama's movies.
                    if (!(hiddenCategories != null && hiddenCategories.size() != 0) || combined == null || combined.getMdFilmCategory() == null || !(!TextUtils.isEmpty(combined.getMdFilmCategory().getCategory_name()) && hiddenCategories.contains(combined.getMdFilmCategory().getCategory_name()))) {
                        AppConstants.categories.add(combined.getMdFilmCategory());
                        AppConstants.movies.addAll(combined.getMoviesList());
                    }
                }
                // Putting "All" in the hidden list removes the All button itself.
                if (hiddenCategories.contains("All")) {
                    binding.allButton.setVisibility(View.GONE);
                }
                showCategories(AppConstants.categories);
                // This branch loads synchronously, so every kept movie is shown at once without
                // moving focus, and the overlay comes down right after.
                showMovies(AppConstants.movies, false);
                hideLoading();
            }
        } else {
            // Reuses the category and movie caches when both are filled; otherwise it requests the
            // categories from the server.
            if (!(AppConstants.categories.size() == 0 || AppConstants.categories == null ||
                    AppConstants.movies.size() == 0 || AppConstants.movies == null)) {
                showLoading();
                // categories is the same list as AppConstants.categories, not a copy, so removals
                // change the shared cache. The inner loop keeps going after a removal, so it skips
                // the element that shifts into index i.
                ArrayList<MDFilmCategory> categories = AppConstants.categories;
                // Names are compared case-insensitively, so a hidden "kids" removes a category
                // named "Kids".
                for (String hiddenName : hiddenCategories) {
                    for (int i = 0; i < AppConstants.categories.size(); i++) {
                        if (hiddenName.equalsIgnoreCase(AppConstants.categories.get(i).category_name)) {
                            categories.remove(i);
                        }
                    }
                }
                showCategories(categories);
                // Clears the movie cache and then requests category id "0" without moving focus;
                // this method does not call hideLoading, so the overlay shown above stays up.
                AppConstants.movies = new ArrayList<>();
                loadMoviesByCategory("0", false);
            } else {
                showLoading();
                // Non-Xtream form: the stored base URL followed directly by the categories action.
                String url = sharedPreferences.getString( "url", "") + AppConstants.vodCategoriesAction;
                if (isXtreamMode) {
                    url = sharedPreferences.getString(
                            "url",
                            ""
                    ) + "/player_api.php?username=" + sharedPreferences.getString(AppConstants.usernameKey, "") +
                            "&password=" + sharedPreferences.getString(AppConstants.passwordKey, "") + AppConstants.vodCategoriesAction;
                }
                // Method 1 is Volley's POST. The error listener gets mode 0 here and mode 1 for
                // stream requests, so the two kinds of failure reach it with different modes.
                StringRequest stringRequest = new StringRequest(1, (url),
                        new FilmsCategoryResponseListener(this, url), new FilmsErrorListener(this, 0));
                // A new request queue is created for each request.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                // Each attempt has a 5000 ms timeout, with Volley's default retry count and
                // backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            }
        }

        // Each button gets its own FilmsClickListener on this activity, told apart by the mode
        // number: 0 for favourites, 1 for back, 2 for All.
        binding.favouritesButton.setOnClickListener(new FilmsClickListener(this, 0));

        binding.backButton.setOnClickListener(new FilmsClickListener(this, 1));

        binding.allButton.setOnClickListener(new FilmsClickListener(this, 2));

        // The search field gets three listeners: editor action with mode 0, focus change with
        // DEFAULT_INDEX, and text changes with mode 1.
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

        binding.searchInput.setOnFocusChangeListener(new MultiFocusChangeListener(this, DEFAULT_INDEX));

        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        // The base URL response is stored as JSON. The nested null checks below cover a missing or
        // partial response, which leaves logoUrl empty and backgroundUrl null.
        String tempCustomBaseUrlString = sharedPreferences.getString(AppConstants.KEY_BASE_URL_RESPONSE, "");
              CustomBaseUrlResponse baseUrlModel=
                new Gson().fromJson(tempCustomBaseUrlString, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (baseUrlModel != null) {
            if (baseUrlModel.getUserdetails() != null) {
                if (baseUrlModel.getUserdetails().getHomepageIcons() != null && baseUrlModel.getUserdetails().getHomepageIcons().size() != 0) {
                    // Only the first homepage icon is used. Each URL is the icon base URL, a
                    // slash, then the file name, so base b and logo l give b/l.
                    HomepageIcon homepageIcon = baseUrlModel.getUserdetails().getHomepageIcons().get(0);
                    if (homepageIcon != null) {
                        logoUrl = baseUrlModel.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                        backgroundUrl = baseUrlModel.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();

                    }
                }
            }
        }
        // A saved CURRENT_THEME wins; backgroundUrl, which may be null, is used only when no theme
        // is saved.
        String url = sharedPreferences.getString("CURRENT_THEME", backgroundUrl);
        // The musical notes drawable shows while the image loads and again if loading fails.
        Glide.with(this).load(url).placeholder(R.drawable.musical_notes).error(R.drawable.musical_notes).into(binding.backgroundImage);
    }

    /**
     * Does nothing when no overlay is shown; otherwise it removes the overlay, clears the field
     * and gives focus back.
     */
    public final void hideLoading() {
        if (loadingDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            restoreFocus();
        }
    }

    /**
     * Undoes the setFocusable(false) calls made in showLoading, then returns focus to the All
     * button.
     */
    public final void restoreFocus() {
        binding.allButton.setFocusable(true);
        binding.favouritesButton.setFocusable(true);
        binding.searchInput.setFocusable(true);
        binding.categoryList.setFocusable(true);
        binding.movieGrid.setFocusable(true);
        binding.backButton.setFocusable(true);
        binding.allButton.requestFocus();
    }

    /**
     * Xtream mode inserts the credentials as query parameters before the API path. Other modes
     * append the path straight onto the base URL. The flag requestFocus is passed on to the response
     * listener.
     */
    public final void loadMoviesByCategory(String categoryId, boolean requestFocus) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
        // Example: category "5" gives the base URL + vodStreamsAction + categoryIdParam + "5".
        String url = sharedPreferences.getString("url", "") + AppConstants.vodStreamsAction + AppConstants.categoryIdParam + categoryId;
        if (isXtreamMode) {
            StringBuilder sb = new StringBuilder();
            sb.append(sharedPreferences.getString("url", ""));
            sb.append("/player_api.php?username=");
            sb.append(sharedPreferences.getString(AppConstants.usernameKey, ""));
            sb.append("&password=");
            sb.append(sharedPreferences.getString(AppConstants.passwordKey, ""));
            sb.append(AppConstants.vodStreamsAction);
            sb.append(AppConstants.categoryIdParam);
            sb.append(categoryId);
            url = sb.toString();
        }
        // Volley POST; the response listener receives the URL and the requestFocus flag, and the
        // error listener receives mode 1.
        StringRequest stringRequest = new StringRequest(1, url,
                new FilmsResponseListener(this, url, requestFocus), new FilmsErrorListener(this, 1));

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Builds a fresh adapter on each call, and position -1 leaves no row selected. The adapter
     * keeps the caller's list rather than a copy.
     */
    public final void showCategories(ArrayList<MDFilmCategory> categories) {
        this.categoryAdapter = new app.browse.CategoryAdapter(0);
        categoryAdapter.selectedPosition = -1;
        categoryAdapter.items = categories;
        binding.categoryList.setAdapter(categoryAdapter);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(FilmsActivity.this, LinearLayoutManager.VERTICAL, false));
        // Row events come back to this activity through a ThemesCallback created with mode 12.
        categoryAdapter.host = new ThemesCallback(this, 12);
    }

    /**
     * A new adapter replaces the old one, so any earlier search filter is dropped. items holds the
     * caller's list itself.
     */
    public final void showMovies(ArrayList<MDMovies> movies, boolean requestFocus) {
        movieAdapter = new app.browse.MovieGridAdapter(0);
        movieAdapter.isGeneralPlaylist = false;
        movieAdapter.thumbnailUrl = "";
        movieAdapter.filter = new callbacks.IndexedCallback(movieAdapter, 1);
        movieAdapter.context = FilmsActivity.this;
        movieAdapter.items = movies;
        // allItems is a separate copy so that search filtering does not alter movies.
        movieAdapter.allItems = new ArrayList<>(movies);
        movieAdapter.thumbnailUrl = logoUrl;
        movieAdapter.isGeneralPlaylist = isGeneralPlaylist;
        GridLayoutManager layoutManager = new GridLayoutManager(FilmsActivity.this, 5);
        binding.movieGrid.setLayoutManager(layoutManager);
        binding.movieGrid.setAdapter(movieAdapter);
        if (requestFocus) {
            binding.movieGrid.requestFocus();
        }
    }


    /**
     * Focus is taken from all six controls before the overlay is added; restoreFocus turns it back
     * on.
     */
    public final void showLoading() {
        binding.allButton.setFocusable(false);
        binding.favouritesButton.setFocusable(false);
        binding.searchInput.setFocusable(false);
        binding.categoryList.setFocusable(false);
        binding.movieGrid.setFocusable(false);
        binding.backButton.setFocusable(false);
        loadingDialog = com.cz.RDTV.Dailog.BlankDialogFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace puts the overlay into dialogContainer in place of any fragment already there;
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        transaction.replace(binding.dialogContainer.getId(), loadingDialog, "showLoadingDialog");
        transaction.commitAllowingStateLoss();
    }
}

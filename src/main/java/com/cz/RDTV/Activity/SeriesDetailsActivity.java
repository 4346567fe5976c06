/*
 * Shows one series: it reads an MDSeries from the launching intent, covers the screen with a
 * loading fragment, and keeps the controls unfocusable until that fragment is removed. When the
 * "playerListType" extra is set, episodes come straight from the series' JSON list of links and
 * loading ends at once. Otherwise a Volley POST asks the server for series info and hands the
 * reply to SeriesDetailsResponseListener. showSeriesInfo later turns seriesInfoJson into season
 * names and details, and setSeasonSpinner wires the season list to SeasonSelectedListener. The
 * public fields are the state shared with those listener classes.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.EpisodeAdapter;
import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Model.MDEpisode;
import com.cz.RDTV.Model.MDSeries;
import com.cz.RDTV.Model.MDSeriesInfo;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import databinding.ViewBindings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.appcompat.app.AppCompatActivity;
import helpers.Prefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import databinding.ActivitySeriesDetailsBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SeriesDetailsActivity extends AppCompatActivity {

    public ActivitySeriesDetailsBinding binding;
    public EpisodeAdapter episodeAdapter;
    public MDSeries series;
    /**
     * Raw series-info JSON read by showSeriesInfo; it starts as an empty string, which fails to
     * parse there, so no seasons are added.
     */
    public String seriesInfoJson;
    public MDSeriesInfo seriesInfo;
    /**
     * Spinner entries: the series name alone in playlist mode, otherwise the keys of the
     * "episodes" object.
     */
    public ArrayList seasonNames;
    /**
     * Episodes built from the link list in playlist mode and handed to EpisodeAdapter.
     */
    public ArrayList episodes;
    /**
     * Saved series for the current playlist, used only to set the initial heart state.
     */
    public ArrayList favoriteSeries;
    public com.cz.RDTV.RoomDatabse.RoomDB roomDB;
    public boolean isFavorite;
    public String logoUrl;
    /**
     * Non-null exactly while the loading fragment is attached; onBackPressed and hideLoadingDialog
     * both test and clear it.
     */
    public BlankDialogFragment loadingDialog;
    /**
     * Read from the xtreamKey preference; when true the request URL is rebuilt from the stored
     * url, username and password.
     */
    public boolean useCredentialUrl;
    /**
     * Built from the first homepage icon; stays null if the stored custom base URL response has no
     * icons.
     */
    public String backgroundUrl;

    @Override
    public final void onBackPressed() {
        // While loading, the first back press only removes the overlay and restores focus instead
        // of closing the screen.
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;

            enableFocus();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_series_details, null, false);
        // Looks up every bound view; the first one that is missing is reported by its resource name.
        ActivitySeriesDetailsBinding seriesDetailsBinding = null;
        // Holds the id of the last view tried, so after a break it names the view that was
        // missing, e.g. iv_cover if that lookup returned null.
        int missingId;
        lookup:
        {
            missingId = R.id.fl_dialog_container;
            FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (loadingContainer == null) break lookup;
            missingId = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backButton == null) break lookup;
            missingId = R.id.iv_background;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backgroundImage == null) break lookup;
            missingId = R.id.iv_cover;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (coverImage == null) break lookup;
            missingId = R.id.ll_season;
            LinearLayout seasonLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (seasonLayout == null) break lookup;
            missingId = R.id.ll_details;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (detailsLayout == null) break lookup;
            missingId = R.id.ll_action;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (infoLayout == null) break lookup;
            missingId = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, missingId);
            if (ratingBar == null) break lookup;
            missingId = R.id.rv_episodes;
            RecyclerView episodesList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (episodesList == null) break lookup;
            missingId = R.id.spinner_season;
            Spinner seasonSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (seasonSpinner == null) break lookup;
            missingId = R.id.tv_favourite;
            TextView favoriteButton = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (favoriteButton == null) break lookup;
            missingId = R.id.tv_plot;
            TextView plotText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (plotText == null) break lookup;
            missingId = R.id.tv_rating;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (ratingText == null) break lookup;
            missingId = R.id.tv_series_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (nameText == null) break lookup;
            seriesDetailsBinding = new ActivitySeriesDetailsBinding((FrameLayout) view, loadingContainer, backButton,
                    backgroundImage, coverImage, seasonLayout, detailsLayout, infoLayout, ratingBar, episodesList,
                    seasonSpinner, favoriteButton, plotText, ratingText, nameText);
        }
        // Any missing view leaves the binding null, and the resource name of missingId goes into
        // the exception text.
        if (seriesDetailsBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = seriesDetailsBinding;
        setContentView(view);
        this.seriesInfoJson = "";
        this.roomDB = com.cz.RDTV.RoomDatabse.RoomDB.getInstance(this);
        this.isFavorite = false;
        this.seasonNames = new ArrayList();
        this.episodes = new ArrayList();
        this.logoUrl = "";
        this.useCredentialUrl = false;
        this.backgroundUrl = null;

        // These controls stay unfocusable while the loading fragment covers them; enableFocus
        // turns them back on once it is removed.
        binding.infoLayout.setFocusable(false);
        binding.episodesList.setFocusable(false);
        binding.seasonSpinner.setFocusable(false);
        binding.backButton.setFocusable(false);

        this.loadingDialog = BlankDialogFragment.newInstance();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        BlankDialogFragment blankDialogFragment = this.loadingDialog;
        int containerId = binding.loadingContainer.getId();
        String tag = "showLoadingDialog";
        transaction.replace(containerId, blankDialogFragment, tag);
        // Allowing state loss lets the commit go through even if the activity state was already
        // saved, at the cost of the transaction not being restored.
        transaction.commitAllowingStateLoss();

        this.series = new MDSeries();

        this.seriesInfo = new MDSeriesInfo();
        // The intent must carry an MDSeries under "data", since the next lines call methods on it
        // without a null check.
        this.series = getIntent().getParcelableExtra("data");
        this.series.setPlayListId(com.cz.RDTV.Utlis.SettingsHelper.getPlayListId(getApplicationContext()));
        // Favourites are kept per playlist, so only rows for the current playlist id are loaded.
        this.favoriteSeries = this.roomDB.getDao().getSeriesByPlaylistId(com.cz.RDTV.Utlis.SettingsHelper.getPlayListId(getApplicationContext()));

        this.useCredentialUrl =
                getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getBoolean(
                        com.cz.RDTV.Utlis.AppConstants.xtreamKey,
                        false);
        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);
        // Playlist entries have no seasons, so the spinner gets one entry, the series name, and no
        // episodes JSON.
        if (playerListType) {
            this.seasonNames.add(this.series.getSeriesName());
            setSeasonSpinner(this.seasonNames, null);
        }

        // Starts as not favourite; each saved row with a matching series_id switches to the grey
        // heart, and extra matches only repeat the same settings.
        binding.favoriteButton.setBackgroundResource(R.drawable.heart_icon_white);
        binding.favoriteButton.setPressed(false);
        binding.favoriteButton.setSelected(false);
        Iterator it = this.favoriteSeries.iterator();
        while (it.hasNext()) {
            if (((com.cz.RDTV.Model.MDSeries) it.next()).series_id == this.series.series_id) {
                binding.favoriteButton.setBackgroundResource(R.drawable.heart_icon_grey);
                binding.favoriteButton.setPressed(true);
                binding.favoriteButton.setSelected(true);
                this.isFavorite = true;
            }
        }
        // One listener class serves both the favourite and back buttons, told apart by the second
        // argument (0 here, 1 below).
        binding.favoriteButton.setOnClickListener(new SeriesFavoriteClickListener(this, 0));

        binding.episodesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.backButton.setOnClickListener(new SeriesFavoriteClickListener(this, 1));

        // logoUrl is assigned only further down, so these requests use its initial empty value;
        // showSeriesInfo builds the same chain again later.
        RequestBuilder logoThumbnail = (RequestBuilder)
                Glide.with(this)
                        .load(this.logoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder coverRequest = Glide.with(binding.coverImage.getContext()).load(this.series.cover);
        coverRequest.thumbnail(logoThumbnail);
        RequestBuilder logoRequest = Glide.with(binding.coverImage.getContext()).load(this.logoUrl);
        logoRequest.thumbnail(logoThumbnail);
        RequestBuilder cachedLogoRequest =
                (RequestBuilder)
                        logoRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Fallback order: the cover with the logo as thumbnail, then the cached logo if the cover
        // fails, then logo_background if that fails too.
        coverRequest.error(
                (RequestBuilder) cachedLogoRequest.error(R.drawable.logo_background));
        coverRequest.into(binding.coverImage);

        // String concatenation shows "null" instead of throwing when the name is null.
        binding.nameText.setText("" + this.series.getName());

        if (playerListType) {
            binding.seasonLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.series.getSeriesEpisodesList())) {
                // The stored episode list is a JSON array of link strings; each one becomes an
                // episode.
                List<String> linksList = new Gson().fromJson(this.series.getSeriesEpisodesList(), List.class);
                this.episodes.clear();
                for (int index = 0; index < linksList.size(); index++) {
                    // Ids are "seriesId_index" and titles are 1-based; for series_id 42, index 0
                    // gives "42_0" and "Episode 1".
                    MDEpisode episode = new MDEpisode(this.series.series_id + "_" + index, index, "Episode " + (index + 1), 0,
                            linksList.get(index));
                    this.episodes.add(episode);
                }
                // The adapter is attached only when at least one link was parsed; an empty list
                // leaves the RecyclerView without one.
                if (this.episodes.size() != 0) {
                    binding.episodesList.setVisibility(View.VISIBLE);
                    EpisodeAdapter episodeAdapter = new EpisodeAdapter(getApplicationContext(),
                            this.episodes);
                    this.episodeAdapter = episodeAdapter;
                    binding.episodesList.setAdapter(episodeAdapter);
                }
            }
            // No network call happens in this mode, so the loading overlay and focus lock end at
            // once.
            hideLoadingDialog();
        } else {
            binding.seasonLayout.setVisibility(View.VISIBLE);
            String baseUrl = com.cz.RDTV.Utlis.SettingsHelper.getStringPref(getApplicationContext(), "url");
            String actionParam = com.cz.RDTV.Utlis.AppConstants.seriesInfoAction;
            String seriesInfoParam = com.cz.RDTV.Utlis.AppConstants.seriesIdParam;
            // Default URL: stored base url, then the action and series-id parameters, then the id.
            String requestUrl = baseUrl + actionParam + seriesInfoParam + this.series.series_id;
            if (this.useCredentialUrl) {

                StringBuilder urlBuilder = new StringBuilder();
                // The three calls take the stored url, username and password keys in turn, each
                // with the text meant to follow it, and the last one is followed by the
                // series-info action.
                Prefs.appendPref(
                        getSharedPreferences(
                                "my_app_shared_prefs",
                                Context.MODE_PRIVATE),
                        "url",
                        "",
                        urlBuilder,
                        "/player_api.php?username=");

                Prefs.appendPref(
                        getSharedPreferences(
                                "my_app_shared_prefs",
                                Context.MODE_PRIVATE),
                        com.cz.RDTV.Utlis.AppConstants.usernameKey,
                        "",
                        urlBuilder,
                        "&password=");

                Prefs.appendPref(
                        getSharedPreferences(
                                "my_app_shared_prefs",
                                Context.MODE_PRIVATE),
                        com.cz.RDTV.Utlis.AppConstants.passwordKey,
                        "",
                        urlBuilder,
                        actionParam);

                // The credential URL ends the same way as the default one, with the series-id
                // parameter and the id.
                requestUrl = urlBuilder.append(seriesInfoParam).append(this.series.series_id).toString();
            }

            // Two separate instances of the same class act as the success and the error listener.
            SeriesDetailsResponseListener listener = new SeriesDetailsResponseListener(this);
            SeriesDetailsResponseListener listener2 = new SeriesDetailsResponseListener(this);
            StringRequest request = new StringRequest(Request.Method.POST, requestUrl, listener, listener2);
            // A new request queue is created on every launch of this screen.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            // Each attempt times out after 5 seconds, with Volley's default retry count and
            // backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);

        }

        String customBaseUrlKey = com.cz.RDTV.Utlis.AppConstants.KEY_BASE_URL_RESPONSE;
        String defaultJson = "";
        // If the preference is missing, the default empty string makes Gson return null, so the
        // check below also covers that case.
        String customBaseUrlJson = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString(customBaseUrlKey, defaultJson);
        CustomBaseUrlResponse customBaseUrlResponse =
                new Gson().fromJson(customBaseUrlJson, new TypeToken<CustomBaseUrlResponse>() {}.getType());
        if (
                customBaseUrlResponse != null
                        && customBaseUrlResponse.getUserdetails() != null
                        && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null
                        && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first homepage icon supplies the logo and background file names.
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // URLs are the icon base URL, a slash, then the file name; for base "img" and logo
                // "logo.png" this gives "img/logo.png".
                this.logoUrl =
                        customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()
                                + "/"
                                + homepageIcon.getLogo();
                this.backgroundUrl =
                        customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()
                                + "/"
                                + homepageIcon.getBgImg();
            }

            binding.seasonSpinner.requestFocus();
        }
        // A stored CURRENT_THEME value takes precedence over backgroundUrl, which is only the
        // default when that key is absent.
        RequestBuilder themeRequest =
                Glide.with(this)
                        .load(
                                getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).getString
                                        ("CURRENT_THEME", this.backgroundUrl));
        // background_live shows while the image loads and replaces it if the load fails.
        RequestBuilder backgroundRequest = (RequestBuilder)
                ((RequestBuilder)
                        themeRequest
                                .placeholder(
                                        R.drawable
                                                .background_live))
                        .error(R.drawable.background_live);
        backgroundRequest.into(binding.backgroundImage);
    }

    /**
     * Safe to call more than once; after the first removal loadingDialog is null and the call does
     * nothing.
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
     * Undoes the focus lock from onCreate and puts focus on the season spinner so the D-pad starts
     * there.
     */
    public final void enableFocus() {
        binding.infoLayout.setFocusable(true);
        binding.episodesList.setFocusable(true);
        binding.seasonSpinner.setFocusable(true);
        binding.backButton.setFocusable(true);
        binding.seasonSpinner.requestFocus();
    }

    /**
     * Reads seriesInfoJson; it must hold the series-info JSON when this runs, or parsing fails and
     * is only logged.
     */
    public final void showSeriesInfo() {
        JSONObject episodesObject = null;
        try {
            JSONObject infoObject = new JSONObject(this.seriesInfoJson.toString());
            // Each key of the "episodes" object is taken as a season name, in the order the
            // JSONObject iterator returns them.
            episodesObject = infoObject.getJSONObject("episodes");
            Iterator<String> keys = episodesObject.keys();
            while (keys.hasNext()) {
                String seasonKey = keys.next();
                Log.i("TAG", "\nkey:" + seasonKey);
                // seasonNames is never cleared here, so each call appends to whatever it already
                // holds.
                this.seasonNames.add(seasonKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errorKeys", "" + e);
        }

        ArrayList seasonNameList = new ArrayList<>();
        Iterator it = this.seriesInfo.seasons.iterator();
        while (it.hasNext()) {
            seasonNameList.add(((MDSeriesInfo.Season) it.next()).name);
        }
        // After a parse failure episodesObject may be null, and the spinner is still rebuilt from
        // whatever names were collected.
        setSeasonSpinner(this.seasonNames, episodesObject);

        binding.detailsLayout.setVisibility(View.VISIBLE);
        // Names containing "2020" show only the logo, with logo_background as placeholder and on
        // error, instead of the cover.
        if (this.series.name.contains("2020")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(binding.coverImage.getContext())
                    .load(this.logoUrl).placeholder(R.drawable.logo_background))
                    .error(R.drawable.logo_background)).into(binding.coverImage);
        } else {
            RequestBuilder logoThumbnail =
                    (RequestBuilder)
                            Glide.with(this)
                                    .load(this.logoUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder coverRequest = Glide.with(binding.coverImage.getContext()).load(this.series.cover);
            coverRequest.thumbnail(logoThumbnail);
            RequestBuilder logoRequest = Glide.with(binding.coverImage.getContext()).load(this.logoUrl);
            logoRequest.thumbnail(logoThumbnail);
            RequestBuilder cachedLogoRequest =
                    (RequestBuilder)
                            logoRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            coverRequest.error(
                    (RequestBuilder) cachedLogoRequest.error(R.drawable.logo_background));
            coverRequest.into(binding.coverImage);
        }
        binding.nameText.setText(this.series.name);
        binding.plotText.setText(this.series.plot);
        binding.ratingText.setText("" + this.series.rating);
        // The rating must be an integer string, since parseInt throws on values such as "4.5"; "4"
        // gives 4 stars at rating 4.0.
        binding.ratingBar.setNumStars(Integer.parseInt(this.series.rating));
        binding.ratingBar.setRating(Float.parseFloat(this.series.rating));
    }

    /**
     * The same list backs the adapter and goes to SeasonSelectedListener with the episodes JSON,
     * which is null in playlist mode.
     */
    public final void setSeasonSpinner(ArrayList arrayList, JSONObject jsonObject) {
        SeasonSpinnerAdapter seasonSpinnerAdapter = new SeasonSpinnerAdapter(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, arrayList);
        seasonSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.seasonSpinner.setAdapter(seasonSpinnerAdapter);
        binding.seasonSpinner.requestFocus();
        binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(this, jsonObject, arrayList));
    }
}

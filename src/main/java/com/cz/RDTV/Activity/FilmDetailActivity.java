/*
 * Shows the details screen for one movie, which the intent passes as a parcelable under "data".
 * The favorite button's state comes from matching the movie's stream_id against the Room playlist
 * for the saved playListId, and the poster loads through Glide with a chain of fallbacks. If
 * playerListType is false, a loading fragment covers the screen, the buttons lose focusability,
 * and a Volley POST requests the VOD info, which FilmDetailResponseHandler handles.
 * hideLoadingDialog removes that fragment and restores focus. Pressing back while it shows does
 * the same instead of closing. Background and icon URLs come from the cached base-url response in
 * shared preferences.
 */
package com.cz.RDTV.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.cz.RDTV.Dailog.BlankDialogFragment;
import com.cz.RDTV.Model.MDMovieDetails;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.RoomDatabse.RoomDB;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import databinding.ActivityFilmDetailBinding;
import com.android.volley.toolbox.Volley;

public class FilmDetailActivity extends AppCompatActivity {
    public final com.cz.RDTV.UiUtils textCleaner =new com.cz.RDTV.UiUtils(4);
    public JSONObject infoJson = new JSONObject();
    public JSONObject movieDataJson = new JSONObject();
    public JSONObject responseJson = new JSONObject();

    public ActivityFilmDetailBinding binding;
    public MDMovies movie;
    public RoomDB roomDb;
    /**
     * Raw list of MDMovies read from Room for the current playlist id; the loop in onCreate casts
     * it back.
     */
    public ArrayList playlist;
    public static final int DEFAULT_PLAYLIST_ID = 0;
    /**
     * Set to true only when a saved playlist entry has the same stream_id as this movie.
     */
    public boolean inPlaylist = false;
    public String iconUrl = "";
    public String backgroundUrl = null;


    /**
     * Non-null only while the loading fragment is attached. onBackPressed and hideLoadingDialog
     * both test it.
     */
    public BlankDialogFragment loadingDialog;
    /**
     * Read from the xtreamKey preference; it selects which of the two VOD info URL forms is
     * requested.
     */
    public boolean usePlayerApi = false;
    public String responseText = "";

    @Override
    public final void onBackPressed() {
        // While loading, the first back press only removes the loading fragment and restores
        // focus; the next one finishes the activity.
        if(loadingDialog !=null){
            hideLoadingDialog();
        } else {
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmDetailBinding.inflate(this.getLayoutInflater());
        setContentView((View) binding.getRoot());
        usePlayerApi = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getBoolean(AppConstants.xtreamKey, false);
        roomDb = RoomDB.getInstance(this);
        binding.watchButton.requestFocus();

        MDMovieDetails movDet = new MDMovieDetails();
        playlist = new ArrayList<>();

        movie = new MDMovies();
        // The intent must carry an MDMovies under "data", or movie is null and the setPlayListId
        // call below fails.
        movie = getIntent().getParcelableExtra("data");
        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);
        // With no saved playListId, both this call and the playlist query use DEFAULT_PLAYLIST_ID,
        // which is 0.
        movie.setPlayListId(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getInt("playListId", DEFAULT_PLAYLIST_ID));
        playlist = roomDb.getDao().getPlaylistMovies(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getInt("playListId", DEFAULT_PLAYLIST_ID));

        // Start in the "not saved" state; the loop below switches to the "on" look when a match is
        // found.
        binding.favoriteButton.setPressed(false);
        binding.favoriteButton.setSelected(false);
        binding.favoriteButton.setBackgroundResource(R.drawable.fav_icon_new);

        // The loop does not break, so duplicate matches just apply the same settings again.
        for (MDMovies saved : (ArrayList<MDMovies>) playlist) {
            if (saved.stream_id == movie.stream_id) {
                binding.favoriteButton.setBackgroundResource(R.drawable.ic_fav_on);
                binding.favoriteButton.setPressed(true);
                binding.favoriteButton.setSelected(true);
                inPlaylist = true;
            }
        }


        // The int picks the action inside FilmDetailClickListener: 0 for the favorite button, 1
        // for back, and 2 for watch.
        binding.favoriteButton.setOnClickListener(new FilmDetailClickListener(this, 0));
        binding.backButton.setOnClickListener(new FilmDetailClickListener(this, 1));
        binding.titleText.setText(movie.getName() + "");
        RequestBuilder iconRequest = Glide.with(this).load(iconUrl);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        RequestBuilder thumbnailRequest = (RequestBuilder) iconRequest.diskCacheStrategy(cacheStrategy);
        // The poster comes from movie.stream_icon and is cached on disk. If it fails, errorRequest
        // loads iconUrl, and if that also fails, R.drawable.logo is shown.
        RequestBuilder posterRequest = (RequestBuilder) Glide.with(binding.posterImage.getContext())
                .load(movie.stream_icon)
                .diskCacheStrategy(cacheStrategy);
        // the app icon is shown when the poster cannot be loaded
        RequestBuilder errorRequest = Glide.with(binding.posterImage.getContext()).load(iconUrl);
        errorRequest.thumbnail(thumbnailRequest);
        posterRequest.error((RequestBuilder) errorRequest.error(R.drawable.logo));
        posterRequest.into(binding.posterImage);



        // A player-list entry hides the controls and skips the network request. Only in this
        // branch does the watch button get a listener.
        if(playerListType){
            binding.controlsLayout.setVisibility(View.GONE);
            binding.watchButton.setOnClickListener(new FilmDetailClickListener(this, 2));
        }
        else{
            binding.controlsLayout.setVisibility(View.VISIBLE);
            // The buttons stay unfocusable until enableFocusables runs, so D-pad focus cannot land
            // on them while loading.
            binding.favoriteButton.setFocusable(false);
            binding.watchButton.setFocusable(false);
            binding.backButton.setFocusable(false);
            loadingDialog = BlankDialogFragment.newInstance();
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(binding.loadingContainer.getId(), loadingDialog, "showLoadingDialog");
            // commitAllowingStateLoss avoids an IllegalStateException if the activity's state has
            // already been saved.
            transaction.commitAllowingStateLoss();

            // Default form: saved base url + vodInfoAction + vodIdParam + stream_id.
            String url = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("url", "") +
                    AppConstants.vodInfoAction +
                    AppConstants.vodIdParam +
                    movie.stream_id;
            if (usePlayerApi) {
                // Player-api form: base + "/player_api.php?username=" + user + "&password=" + pass
                // + vodInfoAction + vodIdParam + stream_id, with empty strings for missing
                // preferences.
                StringBuilder playerApiUrl = new StringBuilder().append(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("url", "")).
                        append("/player_api.php?username=").
                        append(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.usernameKey, "")).
                        append("&password=").
                        append(getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.passwordKey, "")).
                        append(AppConstants.vodInfoAction).
                        append(AppConstants.vodIdParam);
                url = playerApiUrl.append(movie.stream_id).toString();
            }

            Log.e("data", "" + movie.stream_id);
            // The same handler class fills both slots of the request, so it serves as Volley's
            // Listener and also as its ErrorListener.
            FilmDetailResponseHandler filmDetailResponseHandler = new FilmDetailResponseHandler(this);
            FilmDetailResponseHandler filmDetailErrorHandler = new FilmDetailResponseHandler(this);

            int socketTimeout = 5000;
            // Method 1 is Volley's Request.Method.POST.
            StringRequest request = new StringRequest(1, url, filmDetailResponseHandler, filmDetailErrorHandler);
            RequestQueue requestQueue = Volley.newRequestQueue(FilmDetailActivity.this);
            // Each attempt times out after 5000 ms; retry count and backoff use Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        }


        String responseString = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_BASE_URL_RESPONSE, "");
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(responseString, new CustomBaseUrlResponseType().getType());
        // Icon URLs are built only when the response, its userdetails and a non-empty icon list
        // all exist, and only the first icon is used.
        if(!(customBaseUrlResponse == null || customBaseUrlResponse.getUserdetails() == null || customBaseUrlResponse.getUserdetails().getHomepageIcons() == null || customBaseUrlResponse.getUserdetails().getHomepageIcons().size() == 0))
        {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // Both URLs join the base with "/", for example base + "/" + logo for iconUrl and
                // base + "/" + bgImg for backgroundUrl.
                iconUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
            binding.watchButton.requestFocus();
        }

        String imgURL = backgroundUrl;
        // A saved CURRENT_THEME takes priority, and backgroundUrl is only the fallback. If both
        // are null, Glide shows rsz_bg.
        String currentTheme = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("CURRENT_THEME", imgURL);
        Glide.with(this)
                .load(currentTheme)
                .placeholder(R.drawable.rsz_bg)
                .error(R.drawable.rsz_bg)
                .into(binding.backgroundImage);
    }

    /**
     * Uses commit rather than commitAllowingStateLoss. Clearing the field makes the next back
     * press finish the activity and keeps repeat calls harmless.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog != null) {
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(loadingDialog);
            transaction.commit();
            loadingDialog = null;
            enableFocusables();
        }
    }
    /**
     * Reverses the focus lock set in onCreate and puts focus back on the watch button.
     */
    public final void enableFocusables() {
        binding.favoriteButton.setFocusable(true);
        binding.watchButton.setFocusable(true);
        binding.backButton.setFocusable(true);
        binding.watchButton.requestFocus();
    }
}

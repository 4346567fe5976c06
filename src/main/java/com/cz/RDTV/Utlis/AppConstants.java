package com.cz.RDTV.Utlis;

import com.cz.RDTV.Model.M3U.CombineModel_Live;
import com.cz.RDTV.Model.M3U.CombineModel_Movies;
import com.cz.RDTV.Model.M3U.CombineModel_Series;
import com.cz.RDTV.Model.MDFilmCategory;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDPlaylistInfo;
import com.cz.RDTV.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference keys (all in "my_app_shared_prefs"), the pieces of the Xtream player_api.php URLs,
 * and the lists and flags the screens share while the app runs. The sign-in and device registration
 * code spell some keys their own way; those spellings hold the same key.
 */
public abstract class AppConstants {

    // The panel's mobile URL, the base of the device, user-list and logout calls.
    public static final String KEY_MOBILE_URL = "mobile_url";

    // The panel's sign-in answer (CustomBaseUrlResponse) as JSON.
    public static final String KEY_BASE_URL_RESPONSE = "custom_base_url_response";

    // Boolean: the device is registered with the panel (addID succeeded).
    public static final String DEVICE_REGISTERED_KEY = "device_registered";
    /**
     * The same string as DEVICE_REGISTERED_KEY, so both names read one preference. Changing the
     * string strands values already saved.
     */
    public static final String ID_REGISTERED = DEVICE_REGISTERED_KEY;

    // The support contact number the panel sends as website_info ("Customer Care Whatsapp No.").
    public static final String KEY_WEBSITE_INFO = "website_info";

    // The support website the panel sends as website_url, where playlists are managed.
    public static final String KEY_WEBSITE_URL = "website_url";

    // The provider's STB portal address shown on the account screen.
    public static final String STB_URL_KEY = "stb_url";

    // Boolean: signed in with Xtream credentials (seller login), so the "url" preference is the bare
    // server and requests insert /player_api.php?username=...&password=... after it.
    public static final String xtreamKey = "xtream_login";

    // The Xtream username of that sign-in.
    public static final String usernameKey = "xtream_username";
    /**
     * An alias of usernameKey, like the two below; each pair must keep pointing at one string.
     */
    public static final String USERNAME_KEY = usernameKey;

    // The Xtream password of that sign-in.
    public static final String passwordKey = "xtream_password";
    public static final String PASSWORD_KEY = passwordKey;

    // The URL, seller key or user code typed at sign-in.
    public static final String playlistKey = "playlist_key";
    public static final String URL_KEY = playlistKey;

    // The account's expiry, epoch seconds as text.
    public static final String expDateKey = "exp_date";

    // The account's status, such as "Active".
    public static final String statusKey = "status";

    // The panel's user id and password for this device.
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_PASSWORD = "user_password";

    // The device key addID hands out; it names the device at logout.
    public static final String DEVICE_ID_KEY = "device_key";

    // player_api.php actions, appended to a URL that already carries ?username=...&password=...
    public static final String liveCategoriesAction = "&action=get_live_categories";
    public static final String vodCategoriesAction = "&action=get_vod_categories";
    public static final String vodStreamsAction = "&action=get_vod_streams";
    public static final String seriesCategoriesAction = "&action=get_series_categories";
    public static final String seriesAction = "&action=get_series";
    // Followed by a category id.
    public static final String categoryIdParam = "&category_id=";
    // Movie details: vodInfoAction + vodIdParam + the movie's stream_id.
    public static final String vodInfoAction = "&action=get_vod_info";
    /**
     * For example, vodInfoAction + vodIdParam + 345 appends "&action=get_vod_info&vod_id=345".
     */
    public static final String vodIdParam = "&vod_id=";
    // Series details: seriesInfoAction + seriesIdParam + the series_id.
    public static final String seriesInfoAction = "&action=get_series_info";
    public static final String seriesIdParam = "&series_id=";
    // A channel's short EPG: shortEpgAction + streamIdParam + the channel's stream_id.
    public static final String shortEpgAction = "&action=get_short_epg";
    /**
     * For example, shortEpgAction + streamIdParam + 77 appends
     * "&action=get_short_epg&stream_id=77".
     */
    public static final String streamIdParam = "&stream_id=";

    // Xtream VOD categories and the movies of the chosen one.
    public static ArrayList<MDFilmCategory> categories = new ArrayList<>();
    /**
     * Static fields last only as long as the process; after the app is killed they start empty
     * again.
     */
    public static ArrayList<MDMovies> movies = new ArrayList<>();
    // Series of the chosen category, and every series of a general playlist.
    public static ArrayList series = new ArrayList<>();
    /**
     * Raw types: nothing checks the element type, so readers cast each item themselves.
     */
    public static ArrayList seriesItems = new ArrayList<>();
    // Channels on show (MDLIveTv): a category's channels or the favourites.
    public static ArrayList liveChannels = new ArrayList<>();
    // Category lists (MDLiveCategory / MDFilmCategory) for the category lists and hide dialogs.
    public static ArrayList liveCategories = new ArrayList<>();
    public static ArrayList movieCategories = new ArrayList<>();
    public static ArrayList seriesCategories = new ArrayList<>();
    // The groups of the loaded general (M3U) playlist.
    public static ArrayList<CombineModel_Live> combinedLive = new ArrayList<>();
    public static ArrayList<CombineModel_Movies> combinedMovies = new ArrayList<>();
    public static ArrayList<CombineModel_Series> combinedSeries = new ArrayList<>();
    // Themes offered by the panel.
    public static List<ThemeResponse.Theme> themes = new ArrayList<>();

    // The Xtream account answer of the current playlist, once loaded.
    public static MDPlaylistInfo playlistInfo;
    /**
     * Set together with playlistInfo; reset clears both.
     */
    public static boolean playlistInfoLoaded;
    // The playlist's account is expired or refused.
    public static boolean playlistExpired;
    // The panel account of this device is expired or inactive.
    public static boolean accountExpired;
    // The app's licence has run out, so the device is not registered.
    public static boolean app__Expired;
    // Hides the hide-category buttons and skips the category requests in the settings.
    public static boolean restrictedMode;

    /**
     * Forgets everything loaded from the previous playlist, after a new one is stored.
     */
    public static void reset() {
        // New lists rather than clear(), so an adapter still holding an old list keeps its items
        // until it is handed the new one. themes, accountExpired, app__Expired and restrictedMode
        // are left untouched and outlast a playlist change.
        categories = new ArrayList<>();
        movies = new ArrayList<>();
        series = new ArrayList<>();
        seriesItems = new ArrayList<>();
        liveChannels = new ArrayList<>();
        liveCategories = new ArrayList<>();
        movieCategories = new ArrayList<>();
        seriesCategories = new ArrayList<>();
        combinedLive = new ArrayList<>();
        combinedMovies = new ArrayList<>();
        combinedSeries = new ArrayList<>();
        playlistInfo = null;
        playlistInfoLoaded = false;
        // The new playlist starts out not expired until its own account answer says otherwise.
        playlistExpired = false;
    }
}

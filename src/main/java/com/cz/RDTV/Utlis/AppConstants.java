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
 * and the lists and flags the screens share while the app runs. Where the screens spell one key in
 * several ways, every spelling holds the same key.
 */
public abstract class AppConstants {

    // The panel's mobile URL, the base of the device, user-list and logout calls.
    public static final String KEY_MOBILE_URL = "mobile_url";
    public static final String BASE_URL_KEY = KEY_MOBILE_URL;
    public static final String BASE_URL = KEY_MOBILE_URL;
    public static final String API_BASE_URL_KEY = KEY_MOBILE_URL;

    // The panel's sign-in answer (CustomBaseUrlResponse) as JSON.
    public static final String KEY_BASE_URL_RESPONSE = "custom_base_url_response";
    public static final String BASE_URL_RESPONSE_KEY = KEY_BASE_URL_RESPONSE;
    public static final String CUSTOM_BASE_URL_RESPONSE_KEY = KEY_BASE_URL_RESPONSE;
    public static final String CUSTOM_BASE_URL_RESPONSE = KEY_BASE_URL_RESPONSE;
    public static final String KEY_CUSTOM_BASE_URL_RESPONSE = KEY_BASE_URL_RESPONSE;
    public static final String CUSTOM_BASE_URL_KEY = KEY_BASE_URL_RESPONSE;
    public static final String customBaseUrlKey = KEY_BASE_URL_RESPONSE;
    public static final String baseUrlResponseKey = KEY_BASE_URL_RESPONSE;
    public static final String customBaseUrlResponseKey = KEY_BASE_URL_RESPONSE;

    // Boolean: the device is registered with the panel (addID succeeded).
    public static final String DEVICE_REGISTERED_KEY = "device_registered";
    public static final String ID_REGISTERED = DEVICE_REGISTERED_KEY;

    // The support contact number the panel sends as website_info ("Customer Care Whatsapp No.").
    public static final String KEY_WEBSITE_INFO = "website_info";
    public static final String SUPPORT_CONTACT_KEY = KEY_WEBSITE_INFO;
    public static final String SUPPORT_PHONE = KEY_WEBSITE_INFO;

    // The support website the panel sends as website_url, where playlists are managed.
    public static final String KEY_WEBSITE_URL = "website_url";
    public static final String SUPPORT_WEBSITE_KEY = KEY_WEBSITE_URL;
    public static final String SUPPORT_URL = KEY_WEBSITE_URL;

    // The provider's STB portal address shown on the account screen.
    public static final String STB_URL_KEY = "stb_url";

    // Boolean: signed in with Xtream credentials (seller login), so the "url" preference is the bare
    // server and requests insert /player_api.php?username=...&password=... after it.
    public static final String xtreamKey = "xtream_login";
    public static final String customUrlKey = xtreamKey;
    public static final String useCustomUrlKey = xtreamKey;
    public static final String KEY_PLAYER_API = xtreamKey;
    public static final String CREDENTIAL_LOGIN_KEY = xtreamKey;
    public static final String CUSTOM_SERVER_ENABLED = xtreamKey;

    // The Xtream username of that sign-in.
    public static final String usernameKey = "xtream_username";
    public static final String KEY_USERNAME = usernameKey;
    public static final String USERNAME_KEY = usernameKey;
    public static final String CUSTOM_USERNAME = usernameKey;

    // The Xtream password of that sign-in.
    public static final String passwordKey = "xtream_password";
    public static final String KEY_PASSWORD = passwordKey;
    public static final String PASSWORD_KEY = passwordKey;
    public static final String CUSTOM_PASSWORD = passwordKey;

    // The URL, seller key or user code typed at sign-in.
    public static final String playlistKey = "playlist_key";
    public static final String URL_KEY = playlistKey;
    public static final String KEY_USER_CODE = playlistKey;

    // The account's expiry, epoch seconds as text.
    public static final String expDateKey = "exp_date";
    public static final String EXPIRY_DATE_KEY = expDateKey;

    // The account's status, such as "Active".
    public static final String statusKey = "status";
    public static final String APP_STATUS_KEY = statusKey;

    // The panel's user id and password for this device.
    public static final String KEY_USER_ID = "user_id";
    public static final String USER_ID_KEY = KEY_USER_ID;
    public static final String KEY_USER_PASSWORD = "user_password";

    // The device key addID hands out; it names the device at logout.
    public static final String DEVICE_ID_KEY = "device_key";

    // player_api.php actions, appended to a URL that already carries ?username=...&password=...
    public static final String liveCategoriesAction = "&action=get_live_categories";
    public static final String vodCategoriesAction = "&action=get_vod_categories";
    public static final String apiPath = "&action=get_vod_streams";
    public static final String seriesCategoriesAction = "&action=get_series_categories";
    public static final String seriesAction = "&action=get_series";
    // Followed by a category id.
    public static final String actionParam = "&category_id=";
    public static final String categoryIdParam = actionParam;
    // Movie details: INFO_ACTION_PARAM + STREAM_ID_PARAM + the movie's stream_id.
    public static final String INFO_ACTION_PARAM = "&action=get_vod_info";
    public static final String STREAM_ID_PARAM = "&vod_id=";
    // Series details: ACTION_PARAM + SERIES_INFO_PARAM + the series_id.
    public static final String ACTION_PARAM = "&action=get_series_info";
    public static final String SERIES_INFO_PARAM = "&series_id=";
    // A channel's short EPG: pathPrefix + pathSuffix + the channel's stream_id.
    public static final String pathPrefix = "&action=get_short_epg";
    public static final String pathSuffix = "&stream_id=";

    // Xtream VOD categories and the movies of the chosen one.
    public static ArrayList<MDFilmCategory> categories = new ArrayList<>();
    public static ArrayList<MDMovies> movies = new ArrayList<>();
    // Series of the chosen category, and every series of a general playlist.
    public static ArrayList series = new ArrayList<>();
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
        playlistExpired = false;
    }
}

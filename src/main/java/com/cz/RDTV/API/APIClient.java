package com.cz.RDTV.API;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for the panel. Bodies are read with Gson into the API models.
 */
public class APIClient {

    /**
     * Setting that holds the panel's address; it points at this machine unless set otherwise.
     */
    public static final String PANEL_URL_PROPERTY = "rdtv.panel.url";
    /**
     * Used when the property is not set.
     */
    public static final String DEFAULT_PANEL_URL = "http://127.0.0.1:8089/";

    /**
     * One OkHttpClient serves every Retrofit built here, so they share connections and threads.
     * Connect and read each time out after 30 seconds.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The client for the fixed panel address (sign-in and themes).
     */
    public static Retrofit getBaseClient() {
        // The property is read on every call, so a change applies to the next client built.
        return dynamicClient(System.getProperty(PANEL_URL_PROPERTY, DEFAULT_PANEL_URL));
    }

    /**
     * The client for an address the panel handed out. Retrofit takes only http(s) addresses that
     * end in "/": a missing slash is added, and an empty or unusable address (nothing stored yet)
     * falls back to the panel address.
     */
    public static Retrofit dynamicClient(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim();
        // Only the scheme is checked. A bare host name with no scheme also falls back to the panel
        // address.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = System.getProperty(PANEL_URL_PROPERTY, DEFAULT_PANEL_URL);
        }
        // Without the slash, Retrofit would drop the last path segment. A base ending in "/api"
        // must become "/api/" for "addID" to resolve beneath it.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                // Callbacks run on the main thread, as Retrofit does on Android; stated here because
                // its platform check finds no Android outside Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

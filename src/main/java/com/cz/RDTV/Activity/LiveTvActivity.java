/*
 * Plays one live channel full screen. onCreate binds the layout and builds a stream URL from the
 * channel passed in the launching intent. It wraps that URL in an ExoPlayer MediaItem whose mime
 * type follows the URL's extension, then prepares it on the view's player. Next it reads the login
 * response saved as JSON in shared preferences, and when that response holds at least one homepage
 * icon it loads the first icon's background image with Glide. The screen stays on while this
 * window shows. onBackPressed releases the player through the binding, so onCreate must have set
 * the binding first.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.google.android.exoplayer2.ui.PlayerView;
import databinding.ViewBindings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityLiveTvBinding;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import java.util.UUID;
import com.bumptech.glide.Glide;

public class LiveTvActivity extends AppCompatActivity {
    /**
     * Assigned only after every required child view is found; onBackPressed reads the player from
     * it.
     */
    public ActivityLiveTvBinding binding;
    /**
     * Replaced by the intent's "data" parcelable, whose stream_id becomes the last path segment of
     * the stream URL.
     */
    public MDLIveTv channel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping during long playback with no touch input; the flag
        // applies only while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflated without a parent so the FrameLayout root can be passed straight to
        // setContentView once the checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_live_tv, null, false);
        // Look up every required child view; the id of the first missing one is reported
        int missingId = R.id.and_exo_player_view;
        // Each successful lookup moves missingId on to the next view, so a null at any level drops
        // out of the nesting to the throw at the end, which names that view.
        AndExoPlayerView videoView = (AndExoPlayerView) ViewBindings.findChildViewById(view, R.id.and_exo_player_view);
        if (videoView != null) {
            missingId = R.id.et_search;
            // The search field is only checked for presence; the binding does not keep it.
            if ((EditText) ViewBindings.findChildViewById(view, R.id.et_search) != null) {
                missingId = R.id.iv_back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (backButton != null) {
                    missingId = R.id.iv_background;
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
                    if (backgroundImage != null) {
                        // The cast requires the layout's root to be a FrameLayout, or a
                        // ClassCastException is thrown here.
                        FrameLayout root = (FrameLayout) view;
                        binding = new ActivityLiveTvBinding(root, videoView, backButton, backgroundImage);
                        setContentView(root);
                        this.channel = new MDLIveTv("", "", "", "", 0);

                        ((ImageView) binding.backButton).setOnClickListener(new MultiClickListener(this, 0));
                        // Requires the launching intent to carry a parcelable under "data"; a
                        // missing extra leaves channel null, and the next line then fails reading
                        // stream_id.
                        this.channel = getIntent().getParcelableExtra("data");
                        // The URL ends with the channel's stream_id plus ".ts"; for example,
                        // stream_id 42 gives a path ending "/42.ts".
                        String url = "http://iptv-host.example:7070/live//USERNAME_PLACEHOLDER/PASSWORD_PLACEHOLDER/" + channel.stream_id + ".ts";
                        // Stays empty; it only becomes DRM license headers, and those are built
                        // only when a DRM scheme is set.
                        HashMap<String, String> hashMap = new HashMap<>();
                        AndExoPlayerView andExoPlayerView = (AndExoPlayerView) binding.player;

                        // The media item's mime type is chosen from the stream's file extension
                        int dotIndex = url.lastIndexOf('.');
                        String extension;
                        // With no dot the extension is "unknown", which matches no branch and
                        // falls to the last one.
                        if (dotIndex == -1) {
                            extension = "unknown";
                        } else {
                            // Traced for this URL: the last dot is the one before "ts", so the
                            // extension is "ts". That matches none of mp4, m3u8 or mp3, and the
                            // final else branch builds the item.
                            extension = url.substring(dotIndex + 1, url.length());
                        }
                        // Lower-casing lets ".MP4" or ".M3U8" match the same branches as their
                        // lower-case forms.
                        String lowerExtension = extension.toLowerCase();
                        MediaItem mediaItem;
                        if (lowerExtension.equals("mp4")) {
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            // No DRM scheme is set, so drmConfig below is null and the header map
                            // goes unused.
                            UUID drmScheme = null;
                            List streamKeys = Collections.emptyList();
                            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigs = ImmutableList.of();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                            Uri uri = Uri.parse(url);
                            ImmutableMap<String, String> drmHeaders = ImmutableMap.copyOf(hashMap);
                            MediaItem.DrmConfiguration drmConfig = drmScheme != null ? new MediaItem.DrmConfiguration.Builder(drmScheme).setLicenseRequestHeaders(drmHeaders).build() : null;
                            MediaItem.Builder localConfig;
                            if (uri != null) {
                                // The explicit mime type tells the player which container to
                                // expect instead of inferring it from the URI.
                                localConfig = new MediaItem.Builder().setUri(uri).setMimeType("application/mp4").setDrmConfiguration(drmConfig)
                                        .setStreamKeys(streamKeys).setCustomCacheKey(null).setSubtitleConfigurations(subtitleConfigs).setTag(null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = (localConfig != null ? localConfig : new MediaItem.Builder()).setClippingConfiguration(clippingBuilder.build())
                                    .setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET,
                                    C.RATE_UNSET, C.RATE_UNSET)).setRequestMetadata(requestMetadata).build();
                        } else if (lowerExtension.equals("m3u8")) {
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            UUID drmScheme = null;
                            List streamKeys = Collections.emptyList();
                            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigs = ImmutableList.of();
                            // The builder's defaults are all unset, so this matches the explicit
                            // all-unset LiveConfiguration used in the mp4 branch.
                            MediaItem.LiveConfiguration.Builder liveConfigBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                            Uri uri = Uri.parse(url);
                            ImmutableMap<String, String> drmHeaders = ImmutableMap.copyOf(hashMap);
                            MediaItem.DrmConfiguration drmConfig = drmScheme != null ? new MediaItem.DrmConfiguration.Builder(drmScheme).setLicenseRequestHeaders(drmHeaders).build() : null;
                            MediaItem.Builder localConfig;
                            if (uri != null) {
                                // The HLS mime type makes the player pick its HLS media source for
                                // the playlist URL.
                                localConfig = new MediaItem.Builder().setUri(uri).setMimeType("application/x-mpegURL").setDrmConfiguration(drmConfig)
                                        .setStreamKeys(streamKeys).setCustomCacheKey(null).setSubtitleConfigurations(subtitleConfigs).setTag(null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = (localConfig != null ? localConfig : new MediaItem.Builder()).setClippingConfiguration(clippingBuilder.build()).setLiveConfiguration(liveConfigBuilder.build()).setRequestMetadata(requestMetadata).build();
                        } else if (lowerExtension.equals("mp3")) {
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            UUID drmScheme = null;
                            List streamKeys = Collections.emptyList();
                            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigs = ImmutableList.of();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                            Uri uri = Uri.parse(url);
                            ImmutableMap<String, String> drmHeaders = ImmutableMap.copyOf(hashMap);
                            MediaItem.DrmConfiguration drmConfig = drmScheme != null ? new MediaItem.DrmConfiguration.Builder(drmScheme).setLicenseRequestHeaders(drmHeaders).build() : null;
                            MediaItem.Builder localConfig;
                            if (uri != null) {
                                localConfig = new MediaItem.Builder().setUri(uri).setMimeType("application/mp4").setDrmConfiguration(drmConfig)
                                        .setStreamKeys(streamKeys).setCustomCacheKey(null).setSubtitleConfigurations(subtitleConfigs).setTag(null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = (localConfig != null ? localConfig : new MediaItem.Builder()).setClippingConfiguration(clippingBuilder.build())
                                    .setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET,
                                    C.RATE_UNSET, C.RATE_UNSET)).setRequestMetadata(requestMetadata).build();
                        } else {
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            UUID drmScheme = null;
                            List streamKeys = Collections.emptyList();
                            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigs = ImmutableList.of();
                            MediaItem.LiveConfiguration.Builder liveConfigBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                            Uri uri = Uri.parse(url);
                            ImmutableMap<String, String> drmHeaders = ImmutableMap.copyOf(hashMap);
                            MediaItem.DrmConfiguration drmConfig = drmScheme != null ? new MediaItem.DrmConfiguration.Builder(drmScheme).setLicenseRequestHeaders(drmHeaders).build() : null;
                            MediaItem.Builder localConfig;
                            if (uri != null) {
                                // A null mime type leaves the player to infer the format from the
                                // URI, which is how the ".ts" stream built above is handled.
                                localConfig = new MediaItem.Builder().setUri(uri).setMimeType(null).setDrmConfiguration(drmConfig)
                                        .setStreamKeys(streamKeys).setCustomCacheKey(null).setSubtitleConfigurations(subtitleConfigs).setTag(null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = (localConfig != null ? localConfig : new MediaItem.Builder()).setClippingConfiguration(clippingBuilder.build()).setLiveConfiguration(liveConfigBuilder.build()).setRequestMetadata(requestMetadata).build();
                        }
                        PlayerView playerView = andExoPlayerView.getPlayerView();
                        ExoPlayer player = andExoPlayerView.getPlayer();
                        // Attaches the view's own player to its PlayerView before any media is
                        // loaded.
                        playerView.setPlayer(player);
                        // Autoplay follows the setting already held by the AndExoPlayerView.
                        player.setPlayWhenReady(andExoPlayerView.getPlayWhenReady());
                        // Replaces any existing playlist with just this item; prepare has to
                        // follow so the player starts loading it.
                        player.setMediaItems(Collections.singletonList(mediaItem));
                        player.prepare();

                        String prefsName = "my_app_shared_prefs";

                        // Opened with MODE_PRIVATE from the file named above;
                        // LoginCallback.onResponse stores the whole server response under
                        // KEY_BASE_URL_RESPONSE as JSON.
                        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        String responseKey = AppConstants.KEY_BASE_URL_RESPONSE;

                        // Defaults to empty when nothing is saved; Gson returns null for empty
                        // input, and the null check below covers that.
                        String json = prefs.getString(responseKey, "");

                        CustomBaseUrlResponse baseUrlResponse = (new Gson()).fromJson(
                                json,
                                new TypeToken<CustomBaseUrlResponse>() {
                                }.getType()
                        );

                        // Each link in the chain is checked, so a response with no user details or
                        // an empty icon list skips the background image.
                        if (baseUrlResponse != null && baseUrlResponse.getUserdetails() != null &&
                                baseUrlResponse.getUserdetails().getHomepageIcons() != null &&
                                baseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                            // Only the first icon is used; its bgImg path is joined to the image
                            // base URL with a "/".
                            HomepageIcon homepageIcon = baseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                            if (homepageIcon != null) {

                                // The same not-found drawable shows while loading and if the load
                                // fails. Glide.with(this) ties the request to this activity's
                                // lifecycle.
                                Glide.with(this)
                                        .load(baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                                        .placeholder(R.drawable.photo_not_found_portrate)
                                        .error(R.drawable.photo_not_found_portrate)
                                        .into((ImageView) binding.backgroundImage);
                            }
                        }
                        // Returning here skips the missing-view exception below.
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId still holds that view's id, and its
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        ((AndExoPlayerView) binding.player).releasePlayer();
        super.onBackPressed();
    }
}

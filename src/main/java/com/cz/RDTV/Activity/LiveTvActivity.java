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
import com.google.android.gms.internal.measurement.J1_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import databinding.ScreenBinding;
import f.h_2;
import w3.Y_2;
import w3.d0_2;

import y1.X_2;
import y1.Z_2;
import y1.b0_2;
import y1.z0_2;

public class LiveTvActivity extends h_2 {
    public ScreenBinding binding;
    public MDLIveTv channel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Look up every required child view; the id of the first missing one is reported
        int missingId = 2131361874;
        AndExoPlayerView videoView = (AndExoPlayerView) J1_2.r(view, 2131361874);
        if (videoView != null) {
            missingId = 2131362020;
            if ((EditText) J1_2.r(view, 2131362020) != null) {
                missingId = 2131362137;
                ImageView backButton = (ImageView) J1_2.r(view, 2131362137);
                if (backButton != null) {
                    missingId = 2131362138;
                    ImageView backgroundImage = (ImageView) J1_2.r(view, 2131362138);
                    if (backgroundImage != null) {
                        FrameLayout root = (FrameLayout) view;
                        binding = new ScreenBinding(root, videoView, backButton, backgroundImage);
                        setContentView(root);
                        this.channel = new MDLIveTv("", "", "", "", 0);

                        ((ImageView) binding.backButton).setOnClickListener(new LiveTvClickListener(this, 0));
                        this.channel = getIntent().getParcelableExtra("data");
                        String url = "http://iptv-host.example:7070/live//USERNAME_PLACEHOLDER/PASSWORD_PLACEHOLDER/" + channel.stream_id + ".ts";
                        HashMap<String, String> hashMap = new HashMap<>();
                        AndExoPlayerView andExoPlayerView = (AndExoPlayerView) binding.player;

                        // The media item's mime type is chosen from the stream's file extension
                        int dotIndex = R4.e_2.f0(url, 6, ".");
                        String extension;
                        if (dotIndex == -1) {
                            extension = "unknown";
                        } else {
                            extension = url.substring(dotIndex + 1, url.length());
                        }
                        String lowerExtension = extension.toLowerCase();
                        Z_2 mediaItem;
                        if (lowerExtension.equals("mp4")) {
                            y1.P_2 clippingBuilder = new y1.P_2();
                            y1.T drmBuilder = new y1.T();
                            List streamKeys = Collections.emptyList();
                            Y_2 subtitleConfigs = Y_2.t;
                            X_2 requestMetadata = X_2.r;
                            Uri uri = Uri.parse(url);
                            drmBuilder.c = d0_2.b(hashMap);
                            y2.a_2.m(drmBuilder.b == null || drmBuilder.a != null);
                            y1.W_2 localConfig;
                            if (uri != null) {
                                localConfig = new y1.W_2(uri, "application/mp4", drmBuilder.a != null ? new y1.U_2(drmBuilder) : null,
                                        streamKeys, null, subtitleConfigs, null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = new Z_2("", new y1.S_2(clippingBuilder), localConfig,
                                    new y1.V_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                                    -3.4028235E38F, -3.4028235E38F), b0_2.V, requestMetadata);
                        } else if (lowerExtension.equals("m3u8")) {
                            y1.P_2 clippingBuilder = new y1.P_2();
                            y1.T drmBuilder = new y1.T();
                            List streamKeys = Collections.emptyList();
                            Y_2 subtitleConfigs = Y_2.t;
                            e2.t_2 liveConfigBuilder = new e2.t_2();
                            X_2 requestMetadata = X_2.r;
                            Uri uri = Uri.parse(url);
                            drmBuilder.c = d0_2.b(hashMap);
                            y2.a_2.m(drmBuilder.b == null || drmBuilder.a != null);
                            y1.W_2 localConfig;
                            if (uri != null) {
                                localConfig = new y1.W_2(uri, "application/x-mpegURL", drmBuilder.a != null ? new y1.U_2(drmBuilder) : null,
                                        streamKeys, null, subtitleConfigs, null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = new Z_2("", new y1.S_2(clippingBuilder), localConfig, liveConfigBuilder.a(), b0_2.V, requestMetadata);
                        } else if (lowerExtension.equals("mp3")) {
                            y1.P_2 clippingBuilder = new y1.P_2();
                            y1.T drmBuilder = new y1.T();
                            List streamKeys = Collections.emptyList();
                            Y_2 subtitleConfigs = Y_2.t;
                            X_2 requestMetadata = X_2.r;
                            Uri uri = Uri.parse(url);
                            drmBuilder.c = d0_2.b(hashMap);
                            y2.a_2.m(drmBuilder.b == null || drmBuilder.a != null);
                            y1.W_2 localConfig;
                            if (uri != null) {
                                localConfig = new y1.W_2(uri, "application/mp4", drmBuilder.a != null ? new y1.U_2(drmBuilder) : null,
                                        streamKeys, null, subtitleConfigs, null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = new Z_2("", new y1.S_2(clippingBuilder), localConfig,
                                    new y1.V_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                                    -3.4028235E38F, -3.4028235E38F), b0_2.V, requestMetadata);
                        } else {
                            y1.P_2 clippingBuilder = new y1.P_2();
                            y1.T drmBuilder = new y1.T();
                            List streamKeys = Collections.emptyList();
                            Y_2 subtitleConfigs = Y_2.t;
                            e2.t_2 liveConfigBuilder = new e2.t_2();
                            X_2 requestMetadata = X_2.r;
                            Uri uri = Uri.parse(url);
                            drmBuilder.c = d0_2.b(hashMap);
                            y2.a_2.m(drmBuilder.b == null || drmBuilder.a != null);
                            y1.W_2 localConfig;
                            if (uri != null) {
                                localConfig = new y1.W_2(uri, null, drmBuilder.a != null ? new y1.U_2(drmBuilder) : null,
                                        streamKeys, null, subtitleConfigs, null);
                            } else {
                                localConfig = null;
                            }
                            mediaItem = new Z_2("", new y1.S_2(clippingBuilder), localConfig, liveConfigBuilder.a(), b0_2.V, requestMetadata);
                        }
                        PlayerView playerView = andExoPlayerView.getPlayerView();
                        z0_2 player = andExoPlayerView.I;
                        playerView.setPlayer(player);
                        player.d(andExoPlayerView.J);
                        player.k0(Collections.singletonList(mediaItem));
                        player.c();

                        String prefsName = "my_app_shared_prefs";

                        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        String responseKey = AppConstants.KEY_BASE_URL_RESPONSE;

                        String json = prefs.getString(responseKey, "");

                        CustomBaseUrlResponse baseUrlResponse = (new Gson()).fromJson(
                                json,
                                new TypeToken<CustomBaseUrlResponse>() {
                                }.getType()
                        );

                        if (baseUrlResponse != null && baseUrlResponse.getUserdetails() != null &&
                                baseUrlResponse.getUserdetails().getHomepageIcons() != null &&
                                baseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                            HomepageIcon homepageIcon = baseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                            if (homepageIcon != null) {

                                ((w0.g)
                                        ((w0.g)
                                                w0.b_2
                                                        .c(this)
                                                        .b(this)
                                                        .f(baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                                                        .i(R.drawable.photo_not_found_portrate))
                                                .e(R.drawable.photo_not_found_portrate))
                                        .v((ImageView) binding.backgroundImage);
                            }
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        ((AndExoPlayerView) binding.player).e();
        super.onBackPressed();
    }
}

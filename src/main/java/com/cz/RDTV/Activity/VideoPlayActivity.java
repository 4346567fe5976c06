/*
 * Plays one film or series episode from intent extras and remembers where the viewer stopped.
 * onCreate checks that all eight layout views exist, builds streamUrl from the direct_source extra
 * or from stored prefs, and looks up a saved start time for the stream_id. With a nonzero time it
 * shows a resume dialog and waits; otherwise it calls initPlayer at once. The dialog answers
 * through onResult, which seeks to resumePosition, or onError, which starts from the beginning.
 * onBackPressed stores the position through saveResumePosition, using the resumeIndex, streamId
 * and streamUrl set in onCreate, then releases the player.
 */
package com.cz.RDTV.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import databinding.ActivityVideoPlayBinding;

import com.bumptech.glide.Glide;
import com.cz.RDTV.Dailog.MessageDialogFragment;
import com.cz.RDTV.Model.ResumeVideoModel;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.google.android.exoplayer2.ui.PlayerView;
import databinding.ViewBindings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;

public class VideoPlayActivity extends AppCompatActivity implements ResultCallback {
    public ActivityVideoPlayBinding binding;
    /**
     * Non-null only while the resume prompt is showing; onResult and onError remove it and set it
     * back to null.
     */
    public MessageDialogFragment resumeDialog;
    /**
     * Replaced on every initPlayer call together with the player.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Read once in onCreate; when true the stream URL is rebuilt from the "url" pref, whatever
     * direct_source held.
     */
    public boolean usePlayerApi;
    /**
     * Null until initPlayer builds it, so the lifecycle callbacks check it first.
     */
    public ExoPlayer player;
    public String streamUrl;
    /**
     * Position of this stream's entry in the stored resume list, -1 when onCreate found none;
     * saveResumePosition overwrites that entry or appends a new one.
     */
    public int resumeIndex;
    /**
     * Set only when the intent carries a numeric stream_id; saved with each resume entry.
     */
    public int streamId;
    public boolean subtitleChosen = false;
    public boolean audioTrackChosen = false;
    public int audioTrackIndex = 0;
    public int subtitleIndex = 0;
    /**
     * Saved start time in milliseconds; 0 means no resume prompt and no seek.
     */
    public long resumePosition = 0L;

    /**
     * Leftover methods that nothing calls; they do nothing and return zero,
     * false or null; playback state is read from the player field instead.
     */
    public final void A() {
    }

    public final int B() {
        return 0;
    }

    public final int C() {
        return 0;
    }

    public final boolean D(int i) {
        return false;
    }

    public final void G(int i) {
    }

    public final boolean H() {
        return false;
    }

    public final int I() {
        return 0;
    }

    public final void J(SurfaceView surfaceView) {
    }

    public final void K() {
    }

    public final void L(SurfaceView surfaceView) {
    }

    public final void M(Player.Listener listener) {
    }

    public final boolean N() {
        return false;
    }

    public final int O() {
        return 0;
    }

    public final int P() {
        return 0;
    }

    public final Timeline R() {
        return null;
    }

    public final Looper S() {
        return null;
    }

    public final boolean U() {
        return false;
    }

    public final long V() {
        return 0L;
    }

    public final void W() {
    }

    public final void X() {
    }

    public final void Y(TextureView textureView) {
    }

    public final void Z() {
    }

    public final PlaybackParameters a() {
        return null;
    }

    public final MediaMetadata a0() {
        return null;
    }

    public final PlaybackException b() {
        return null;
    }

    public final void b0() {
    }

    public final void c() {
    }

    public final void d(boolean z) {
    }

    public final long d0() {
        return 0L;
    }

    public final boolean e() {
        return false;
    }

    public final boolean f0() {
        return false;
    }

    public final long h() {
        return 0L;
    }

    public final long i() {
        return 0L;
    }

    public final void j(int i, long j) {
    }

    public final boolean m() {
        return false;
    }

    public final boolean n() {
        return false;
    }

    public final void o(boolean z) {
    }

    public final void p(Player.Listener listener) {
    }

    public final int r() {
        return 0;
    }

    public final Tracks s() {
        return null;
    }

    public final boolean u() {
        return false;
    }

    public final int w() {
        return 0;
    }

    public final CueGroup x() {
        return null;
    }

    public final void y(TextureView textureView) {
    }

    public final VideoSize z() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the getIntExtra("stream_id") reads below, so an id sent as text is read
        // as its number instead of the default.
        readStreamIdExtra();
        // requestWindowFeature must come before setContentView or the
        // framework throws.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_video_play, null, false);
        // Tracks the id of the view being looked up, for the error message below
        int missingId = R.id.exoplayer;
        // Each level records the next id in missingId before its lookup, so any failed lookup
        // falls through to the throw at the end with that view's name.
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.exoplayer);
        if (playerView != null) {
            missingId = R.id.fl_dialog_container;
            FrameLayout dialogContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_dialog_container);
            if (dialogContainer != null) {
                missingId = R.id.iv_back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (backButton != null) {
                    missingId = R.id.iv_background;
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
                    if (backgroundImage != null) {
                        missingId = R.id.ll_player_info;
                        // This panel must exist but is not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_player_info) != null) {
                            missingId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.view_left;
                                FrameLayout viewLeft = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_left);
                                if (viewLeft != null) {
                                    missingId = R.id.view_right;
                                    FrameLayout viewRight = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_right);
                                    if (viewRight != null) {
                                        FrameLayout root = (FrameLayout) view;
                                        binding = new ActivityVideoPlayBinding(root, playerView, dialogContainer, backButton,
                                                backgroundImage, progressBar, viewLeft, viewRight);
                                        setContentView(root);
                                        // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION together with
                                        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
                                        getWindow().getDecorView().setSystemUiVisibility(4098);
                                        ((ImageView) binding.backButton).setOnClickListener(new TrackSelectionClickListener(this, 0));
                                        ((PlayerView) binding.playerView).findViewById(R.id.exo_settings).setOnClickListener(new TrackSelectionClickListener(this, 1));
                                        ((PlayerView) binding.playerView).findViewById(R.id.exo_fast_forward).setOnClickListener(new TrackSelectionClickListener(this, 2));
                                        ((FrameLayout) binding.viewLeft).setOnTouchListener(new GestureTouchListener(this, 0));
                                        ((FrameLayout) binding.viewRight).setOnTouchListener(new GestureTouchListener(this, 1));
                                        // Defaults to false when the pref was never written.
                                        usePlayerApi = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getBoolean(AppConstants.xtreamKey, false);
                                        // Any videoType other than "series", in any letter case,
                                        // takes the movie path. The intent must carry videoType
                                        // and direct_source, since a missing one makes
                                        // equalsIgnoreCase throw NullPointerException.
                                        if (getIntent().getStringExtra("videoType").equalsIgnoreCase("series")) {
                                            String url;
                                            if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                                                url = getIntent().getStringExtra("direct_source");
                                            } else {
                                                // Assembles the path in this order: the "base" pref,
                                                // videoType, the "username" pref, the "password"
                                                // pref, then the text "streamId" extra and
                                                // "extension". Each appendPref call is given "/" as
                                                // its separator.
                                                StringBuilder builder = new StringBuilder("");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "base", "", builder, "/");
                                                builder.append(getIntent().getStringExtra("videoType"));
                                                builder.append("/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "username", "", builder, "/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "password", "", builder, "/");
                                                url = builder.append(getIntent().getStringExtra("streamId")).append(getIntent().getStringExtra("extension")).toString();
                                            }
                                            streamUrl = url;
                                            // With the player API pref on, this replaces whatever
                                            // URL was chosen above, a direct_source one included.
                                            // The new URL is built from the "url" pref, a
                                            // "/series/" segment and the AppConstants credential
                                            // keys.
                                            if (usePlayerApi) {
                                                StringBuilder builder = new StringBuilder();
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "url", "", builder, "/series/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), AppConstants.usernameKey, "", builder, "/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), AppConstants.passwordKey, "", builder, "/");
                                                streamUrl = builder.append(getIntent().getStringExtra("streamId")).append(getIntent().getStringExtra("extension")).toString();
                                            }
                                            // -1 means no numeric stream_id, either never sent or
                                            // removed by readStreamIdExtra. streamId and
                                            // resumeIndex then keep their current values and no
                                            // resume time is loaded.
                                            int stream_id = getIntent().getIntExtra("stream_id", -1);
                                            if (stream_id != -1) {
                                                streamId = stream_id;
                                                // Only the returned index is used; the model carries
                                                // the id, a zero start time and the final streamUrl,
                                                // so this runs after the usePlayerApi rewrite.
                                                int savedIndex = com.cz.RDTV.Utlis.SettingsHelper.getResumeIndex(this, new ResumeVideoModel(stream_id, 0L, streamUrl));
                                                resumeIndex = savedIndex;
                                                if (savedIndex != -1) {
                                                    List resumeList = com.cz.RDTV.Utlis.SettingsHelper.getResumeList(this);
                                                    ResumeVideoModel resumeVideoModel;
                                                    // Guards against an index past the end of the stored
                                                    // list, for example index 3 with only 2 saved
                                                    // entries. That case, and a null or empty list,
                                                    // leave resumePosition at 0, so playback starts
                                                    // without the prompt.
                                                    if (resumeList != null && resumeList.size() != 0 && savedIndex < resumeList.size()) {
                                                        resumeVideoModel = (ResumeVideoModel) resumeList.get(savedIndex);
                                                    } else {
                                                        resumeVideoModel = null;
                                                    }
                                                    if (resumeVideoModel != null) {
                                                        resumePosition = resumeVideoModel.startTime;
                                                    }
                                                }
                                            }
                                        } else {
                                            String url;
                                            if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                                                url = getIntent().getStringExtra("direct_source");
                                            } else {
                                                StringBuilder builder = new StringBuilder("");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "base", "", builder, "/");
                                                builder.append(getIntent().getStringExtra("videoType"));
                                                builder.append("/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "username", "", builder, "/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "password", "", builder, "/");
                                                // Unlike the series branch, the path ends with the
                                                // numeric stream_id extra, which is 0 when absent.
                                                url = builder.append(getIntent().getIntExtra("stream_id", 0)).append(getIntent().getStringExtra("extension")).toString();
                                            }
                                            streamUrl = url;
                                            if (usePlayerApi) {
                                                StringBuilder builder = new StringBuilder();
                                                // Same override as the series branch, but with a
                                                // "/movie/" segment.
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), "url", "", builder, "/movie/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), AppConstants.usernameKey, "", builder, "/");
                                                helpers.Prefs.appendPref(getSharedPreferences("my_app_shared_prefs", 0), AppConstants.passwordKey, "", builder, "/");
                                                streamUrl = builder.append(getIntent().getIntExtra("stream_id", 0)).append(getIntent().getStringExtra("extension")).toString();
                                            }
                                            int stream_id2 = getIntent().getIntExtra("stream_id", -1);
                                            if (stream_id2 != -1) {
                                                streamId = stream_id2;
                                                int savedIndex2 = com.cz.RDTV.Utlis.SettingsHelper.getResumeIndex(this, new ResumeVideoModel(stream_id2, 0L, streamUrl));
                                                resumeIndex = savedIndex2;
                                                if (savedIndex2 != -1) {
                                                    List resumeList2 = com.cz.RDTV.Utlis.SettingsHelper.getResumeList(this);
                                                    ResumeVideoModel resumeVideoModel2;
                                                    if (resumeList2 != null && resumeList2.size() != 0 && savedIndex2 < resumeList2.size()) {
                                                        resumeVideoModel2 = (ResumeVideoModel) resumeList2.get(savedIndex2);
                                                    } else {
                                                        resumeVideoModel2 = null;
                                                    }
                                                    if (resumeVideoModel2 != null) {
                                                        resumePosition = resumeVideoModel2.startTime;
                                                    }
                                                }
                                            }
                                        }
                                        // A nonzero saved time defers playback: the dialog goes
                                        // into the dialog container, and initPlayer runs only when
                                        // onResult or onError is called.
                                        if (resumePosition != 0L) {
                                            try {
                                                resumeDialog = MessageDialogFragment.newInstance("Resume", "Resume playback from last position");
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                                transaction.replace(((FrameLayout) binding.dialogContainer).getId(), resumeDialog, "Resume");
                                                // commitAllowingStateLoss does not throw if the
                                                // activity's state was already saved. Any exception
                                                // while creating or committing the dialog is
                                                // dropped, and then neither the dialog nor a player
                                                // appears.
                                                transaction.commitAllowingStateLoss();
                                            } catch (Exception ignored) {
                                            }
                                        } else {
                                            initPlayer(false);
                                        }
                                        // With no stored response the JSON is empty, for which
                                        // Gson returns null, and the background image is skipped.
                                        // The chained checks also cover missing user details and
                                        // an empty icon list.
                                        String responseJson = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString(AppConstants.KEY_BASE_URL_RESPONSE, "");
                                        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) new Gson().fromJson(responseJson, new VideoPlayBaseUrlTypeToken().getType());
                                        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                                            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                                            if (homepageIcon != null) {
                                                // Only the first homepage icon is used: the URL is
                                                // the icons base URL, a slash and that icon's bg
                                                // image name. download_img is shown while loading
                                                // and on failure.
                                                Glide.with(this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg()).placeholder(R.drawable.download_img).error(R.drawable.download_img).into((ImageView) binding.backgroundImage);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // D-pad centre toggles the controller when hidden and is always consumed.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        boolean controllerVisible = ((PlayerView) binding.playerView).isControllerVisible();
        if (!controllerVisible) {
            PlayerView playerView = (PlayerView) binding.playerView;
            playerView.showController();
        }
        return true;
    }

    @Override
    public final void onPause() {
        if (player != null) {
            // Pausing through playWhenReady keeps the player and its buffer for onResume. The null
            // check covers the time before initPlayer runs, such as while the resume dialog waits.
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (player != null) {
            // Restarts playback on every resume, even if the viewer had paused before leaving.
            player.setPlayWhenReady(true);
        }
        super.onResume();
    }

    @Override
    public final void onError() {
        // Called through ResultCallback. It removes the dialog and starts from 0 without seeking,
        // though resumePosition still holds the saved time.
        if (resumeDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(resumeDialog);
            transaction.commit();
            resumeDialog = null;
        }
        initPlayer(false);
    }

    @Override
    public final void onResult(String result) {
        // The result string is not read; any result removes the dialog and starts playback seeking
        // to resumePosition.
        if (resumeDialog != null) {
            Log.d("TAG", "dismissDialogs: " + resumeDialog.message);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(resumeDialog);
            transaction.commit();
            resumeDialog = null;
        }
        initPlayer(true);
    }

    /**
     * seekToResume chooses whether to seek to resumePosition before prepare; each call builds a
     * fresh selector and player without releasing the old one.
     */
    public final void initPlayer(boolean seekToResume) {
        try {
            // A new selector replaces trackSelector on every call, and the builder below is given
            // this same instance.
            DefaultTrackSelector selector = new DefaultTrackSelector(this);
            trackSelector = selector;
            DefaultTrackSelector.Parameters.Builder parameters = selector.buildUponParameters();
            // Limits video track selection to 256 by 144; the selector relaxes the constraint when no
            // track fits.
            parameters.setMaxVideoSize(256, 144);
            // Among the tracks the size limit allows, the lowest-bitrate one is chosen.
            parameters.setForceLowestBitrate(true);
            selector.setParameters(parameters);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            DefaultTrackSelector currentSelector = trackSelector;
            // The builder check throws once build has been marked done, so it must be configured
            // before build is called.
            builder.setTrackSelector(currentSelector);
            // The field is set at once, so if a later step in this try block fails, player still
            // holds a built but unprepared instance.
            ExoPlayer newPlayer = player = builder.build();
            // A null streamUrl throws here and ends in the catch below, so no player is attached
            // to the view.
            String url = streamUrl.trim();
            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
            List streamKeys = Collections.emptyList();
            List subtitles = Collections.emptyList();
            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
            Uri uri;
            if (url == null) {
                uri = null;
            } else {
                uri = Uri.parse(url);
            }
            MediaItem.Builder localConfiguration;
            // A parsed URI gives a media item with empty stream-key and subtitle lists. The single
            // item handed to setMediaItems always has an empty media id, no clipping, unset live
            // settings and empty metadata.
            if (uri != null) {
                localConfiguration = new MediaItem.Builder().setUri(uri).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles);
            } else {
                localConfiguration = null;
            }
            // C.TIME_UNSET and C.RATE_UNSET leave the live-offset settings unset.
            newPlayer.setMediaItems(Collections.singletonList((localConfiguration != null ? localConfiguration : new MediaItem.Builder()).setMediaId("").setClippingConfiguration(clippingBuilder.build())
                    .setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, C.RATE_UNSET,
                            C.RATE_UNSET)).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build()));
            // Setting playWhenReady before prepare makes playback begin as soon as enough is
            // buffered.
            player.setPlayWhenReady(true);
            long position = resumePosition;
            // Example: resumePosition 125000 with seekToResume true seeks to 2:05 before
            // preparing. From onError or the direct start in onCreate, the item plays from 0.
            if (position != 0L && seekToResume) {
                player.seekTo(position);
            }
            player.prepare();
            // Each call adds a fresh PlayerEventLogger to the new player, so its errors are
            // logged.
            player.addListener(new PlayerEventLogger());
            ((PlayerView) binding.playerView).setPlayer(player);
        } catch (Exception e) {
            // Any failure above is only logged, and the screen stays without playback.
            Log.e("MainAcvtivity", " exoplayer error " + e.toString());
        }
    }

    @Override
    public final void onBackPressed() {
        if (player != null) {
            // Saving must come before stop, since saveResumePosition records only while isPlaying
            // is true, and stop ends that.
            saveResumePosition();
            player.stop();
            player.release();
        }
        super.onBackPressed();
    }

    public final void saveResumePosition() {
        // player must be non-null; onBackPressed checks that. Nothing is saved unless the player
        // is playing and at least 10000 ms in. At 9500 ms the stored list is untouched; at 45000
        // ms while playing, an entry with start time 45000 is written.
        if (player.isPlaying() && player.getCurrentPosition() >= 10000) {
            int resumeIndex = this.resumeIndex;
            int i = this.streamId;
            ResumeVideoModel resumeVideoModel = new ResumeVideoModel(i, player.getCurrentPosition(), streamUrl);
            List resumeList = com.cz.RDTV.Utlis.SettingsHelper.getResumeList(this);
            // A missing or empty stored list becomes a new list holding just this entry. An index
            // of -1, or one past the end, appends; otherwise the entry at resumeIndex is
            // overwritten. Example: resumeIndex 1 in a 3-entry list replaces the second entry.
            if (resumeList == null || resumeList.size() == 0) {
                resumeList = new ArrayList();
                resumeList.add(resumeVideoModel);
            } else if (resumeIndex == -1 || resumeIndex >= resumeList.size()) {
                resumeList.add(resumeVideoModel);
            } else {
                resumeList.set(resumeIndex, resumeVideoModel);
            }
            // The whole list is stored as JSON under "resumeList" with commit, which writes
            // synchronously before back navigation continues.
            getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).edit().putString("resumeList", new Gson().toJson(resumeList)).commit();
        }
    }

    public final boolean v() {
        if (v()) {
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) binding.progressBar).setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * The callers send "stream_id" as text (episode rows, the film grid) or as a number (film
     * details), and onCreate reads it with getIntExtra, which gives the default for text. A text id
     * is therefore stored back as its number first; text that is no number counts as absent.
     */
    private void readStreamIdExtra() {
        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, and then nothing is read. A value
        // that is already numeric is left untouched.
        Object value = extras == null ? null : extras.get("stream_id");
        if (value instanceof String) {
            try {
                // trim allows padded text: " 42 " is stored as the int 42.
                getIntent().putExtra("stream_id", Integer.parseInt(((String) value).trim()));
            } catch (NumberFormatException e) {
                // Text such as "abc", or digits beyond the int range, removes the extra. onCreate
                // then reads -1 and skips the resume lookup.
                getIntent().removeExtra("stream_id");
            }
        }
    }
}

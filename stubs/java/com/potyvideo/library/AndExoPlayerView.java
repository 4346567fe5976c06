// Stand-in for the AndExoPlayer library's view (com.potyvideo.library.AndExoPlayerView), which no
// registry serves. Written from its callers (LiveTvActivity, MultiClickListener): a FrameLayout
// holding an ExoPlayer and the PlayerView that shows it, with the members those callers use.
package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.HashMap;

public class AndExoPlayerView extends FrameLayout {
    private final PlayerView playerView;
    private ExoPlayer player;
    // Whether playback starts as soon as a source is prepared; pausePlayer() clears it.
    private boolean playWhenReady = true;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /** Whether a prepared source starts playing at once (false after pausePlayer()). */
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Plays the given URL. The mime type is chosen from the file extension (mp4/mp3 as MP4, m3u8 as
     * HLS, anything else left for ExoPlayer to detect); the headers are sent with every HTTP request
     * of the stream.
     */
    public void setSource(String source, HashMap<String, String> extraHeaders) {
        if (player == null) {
            // A released player is replaced, so the view can play again.
            player = new ExoPlayer.Builder(getContext()).build();
            playerView.setPlayer(player);
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(source));
        int dot = source.lastIndexOf('.');
        String extension = dot == -1 ? "" : source.substring(dot + 1).toLowerCase();
        if (extension.equals("mp4") || extension.equals("mp3")) {
            item.setMimeType(MimeTypes.APPLICATION_MP4);
        } else if (extension.equals("m3u8")) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
        if (extraHeaders != null) {
            http.setDefaultRequestProperties(extraHeaders);
        }
        player.setMediaSource(new DefaultMediaSourceFactory(http).createMediaSource(item.build()));
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
    }

    public void startPlayer() {
        playWhenReady = true;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pausePlayer() {
        playWhenReady = false;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}

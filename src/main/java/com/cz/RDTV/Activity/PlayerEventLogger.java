/*
 * Logs playback failures from an ExoPlayer; initPlayer in VideoPlayActivity adds a new instance to
 * each player it builds. Only the two error callbacks have bodies, and they write the error
 * message under the tag "TAG". Every other method, listener override or not, is empty, so the
 * player's other events are received and ignored.
 */
package com.cz.RDTV.Activity;

import android.util.Log;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerEventLogger implements Player.Listener {
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        // This one is null-checked, while onPlayerError dereferences error directly.
        if (error != null) {
            // The player passes null here when its error is cleared, so only real errors reach the
            // log.
            Log.d("TAG", "onPlayerError: " + error.getMessage());
        }
    }

    public void C(boolean z) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Player.Listener invokes this only with a non-null error. A failure is reported both here
        // and through onPlayerErrorChanged, so one error writes two identical log lines.
        Log.d("TAG", "onPlayerError: " + error.getMessage());
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onMetadata(Metadata value) {
    }

    public void O(boolean z) {
    }

    public void b(int i) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public void d(int i) {
    }

    public void l() {
    }

    public void n(boolean z) {
    }

    @Override
    public void onCues(CueGroup value) {
    }

    /**
     * The List overload is the older cues callback; it and the CueGroup version both ignore
     * subtitle cues.
     */
    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onTracksChanged(Tracks value) {
    }

    public void r(int i, boolean z) {
    }

    public void s(int i, boolean z) {
    }

    @Override
    public void onEvents(Player player, Player.Events value) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata value) {
    }

    public void x(int i) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    public void m() {
    }

    public void k(boolean z) {
    }

    @Override
    public void onTimelineChanged(Timeline value, int reason) {
    }
}

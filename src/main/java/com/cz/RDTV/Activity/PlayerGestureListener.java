/*
 * Turns taps on the player into playback actions for the VideoPlayActivity reached through owner,
 * a GestureTouchListener. A double tap seeks 10 seconds back in mode 0 and forward in any other
 * mode, only while the player is playing. A single tap shows the controller when it is hidden, in
 * both modes. Both callbacks return the superclass result.
 */
package com.cz.RDTV.Activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    /**
     * 0 rewinds on double tap, any other value fast-forwards; single taps ignore it.
     */
    public final int mode;

    /*
     GestureTouchListener
     0
     1

     */

    public final View.OnTouchListener owner;


    /**
     * owner must be a GestureTouchListener whose owner is a VideoPlayActivity; both callbacks cast
     * without checks and throw ClassCastException otherwise.
     */
    public PlayerGestureListener(View.OnTouchListener owner, int mode) {
        this.mode=mode;
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch(mode) {
            case 0:
                GestureTouchListener gestureTouchListener = (GestureTouchListener) owner;
                Player exoplayer = ((VideoPlayActivity) gestureTouchListener.owner).player;
                // Seeking only happens when the player exists and is playing; otherwise the tap
                // does nothing.
                if (exoplayer != null && exoplayer.isPlaying() == true) {
                    Player playera = ((VideoPlayActivity) gestureTouchListener.owner).player;
                    // Positions are in milliseconds: 65000 becomes 55000.
                    playera.seekTo(playera.getCurrentPosition() - 10000);
                }
                break;
            default:
                GestureTouchListener gestureTouchListener1 = (GestureTouchListener) owner;
                Player exoplayer1 = ((VideoPlayActivity) gestureTouchListener1.owner).player;
                if (exoplayer1 != null && exoplayer1.isPlaying() == true) {
                    Player playera1 = ((VideoPlayActivity) gestureTouchListener1.owner).player;
                    // Forward by the same step: 65000 becomes 75000.
                    playera1.seekTo(playera1.getCurrentPosition() + 10000);
                }
                break;
        }
        // Returns SimpleOnGestureListener's default instead of true, so the event is not reported
        // as consumed.
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        
        switch (mode){
            case 0:
                GestureTouchListener gestureTouchListener = (GestureTouchListener) owner;
                boolean controlsVisible = ((PlayerView) ((VideoPlayActivity) gestureTouchListener.owner).binding.playerView).isControllerVisible();
                // The controls are toggled only when the controller is not visible,
                // so both modes behave the same here.
                if (controlsVisible == false) {
                    PlayerView playerView = (PlayerView) ((VideoPlayActivity) gestureTouchListener.owner).binding.playerView;
                    playerView.showController();
                }
                break;
            default:
                GestureTouchListener gestureTouchListener1 = (GestureTouchListener) owner;
                boolean controlsVisible1 = ((PlayerView) ((VideoPlayActivity) gestureTouchListener1.owner).binding.playerView).isControllerVisible();
                if (controlsVisible1 == false) {
                    PlayerView playerView1 = (PlayerView) ((VideoPlayActivity) gestureTouchListener1.owner).binding.playerView;
                    playerView1.showController();
                }
                break;
        }
        
    


        // Same as onDoubleTap: the superclass value is returned whether or not the controller was
        // shown.
        return super.onSingleTapUp(e);
    }
    

    
}

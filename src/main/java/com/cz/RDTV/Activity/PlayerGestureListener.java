package com.cz.RDTV.Activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Gesture listener for the player: mode 0 seeks back and mode 1 or higher seeks forward on double
 * tap, while both modes toggle the controller on single tap.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    public final int mode;

    /*
     GestureTouchListener
     0
     1

     */

    public final View.OnTouchListener owner;


    public PlayerGestureListener(View.OnTouchListener owner, int mode) {
        this.mode=mode;
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch(mode) {
            case 0:
                GestureTouchListener gestureTouchListener = (GestureTouchListener) owner;
                D0.a_2 exoplayer = ((VideoPlayActivity) gestureTouchListener.owner).player;
                // Seeking only happens when the player exists and v() is true; otherwise the tap
                // does nothing.
                if (exoplayer != null && exoplayer.v() == true) {
                    D0.a_2 playera = ((VideoPlayActivity) gestureTouchListener.owner).player;
                    ((y1.E_2) playera).h0(((y1.E_2) playera).d0() - 10000);
                }
                break;
            default:
                GestureTouchListener gestureTouchListener1 = (GestureTouchListener) owner;
                D0.a_2 exoplayer1 = ((VideoPlayActivity) gestureTouchListener1.owner).player;
                if (exoplayer1 != null && exoplayer1.v() == true) {
                    D0.a_2 playera1 = ((VideoPlayActivity) gestureTouchListener1.owner).player;
                    ((y1.E_2) playera1).h0(((y1.E_2) playera1).d0() + 10000);
                }
                break;
        }
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        
        switch (mode){
            case 0:
                GestureTouchListener gestureTouchListener = (GestureTouchListener) owner;
                w2.i_2 controlView = ((PlayerView) ((VideoPlayActivity) gestureTouchListener.owner).binding.playerView).y;
                // The controls are toggled only when the control view is absent or e() is false,
                // so both modes behave the same here.
                if (controlView == null || controlView.e() == false) {
                    PlayerView playerView = (PlayerView) ((VideoPlayActivity) gestureTouchListener.owner).binding.playerView;
                    playerView.g(playerView.f());
                }
                break;
            default:
                GestureTouchListener gestureTouchListener1 = (GestureTouchListener) owner;
                w2.i_2 controlView1 = ((PlayerView) ((VideoPlayActivity) gestureTouchListener1.owner).binding.playerView).y;
                if (controlView1 == null || controlView1.e() == false) {
                    PlayerView playerView1 = (PlayerView) ((VideoPlayActivity) gestureTouchListener1.owner).binding.playerView;
                    playerView1.g(playerView1.f());
                }
                break;
        }
        
    


        return super.onSingleTapUp(e);
    }
    

    
}

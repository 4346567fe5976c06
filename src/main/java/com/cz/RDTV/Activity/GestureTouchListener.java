/*
 * Passes touches on the video screen's side panels to a GestureDetector. The VideoPlayActivity
 * constructor builds one around a PlayerGestureListener tagged 1 for mode 1 and 0 for any other
 * mode, and onTouch logs each event under "TEST" before forwarding it. The AutoCompleteTextView
 * constructor fixes the mode at 2, and that branch leaves the touch to the view.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Touch handler whose behaviour is fixed by mode: 0 and 1 feed a GestureDetector for the player's
 * side panels, 2 reacts to finger-up on an AutoCompleteTextView for its owner.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object owner;
    /**
     * Holds the GestureDetector for the activity constructor and the text view for the mode-2
     * constructor. onTouch casts it to GestureDetector only in modes 0 and 1, which the text-view
     * constructor never sets.
     */
    public final Object target;

    public GestureTouchListener(VideoPlayActivity owner, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.owner = owner;
                this.target = new GestureDetector(owner, new PlayerGestureListener(this, 1));
                return;
            default:
                this.owner = owner;
                this.target = new GestureDetector(owner, new PlayerGestureListener(this, 0));
                return;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                ((GestureDetector) target).onTouchEvent(event);
                // Consuming ACTION_DOWN keeps the rest of the gesture's events coming to this
                // listener, and the detector needs them to recognise a scroll or fling.
                return true;
            case 1:
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                ((GestureDetector) target).onTouchEvent(event);
                return true;
            default:
                // This runs once per tap rather than on
                // every move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return false;
        }
    }

    public GestureTouchListener(Object owner, AutoCompleteTextView target) {
        this.mode = 2;
        this.owner = owner;
        this.target = target;
    }
}

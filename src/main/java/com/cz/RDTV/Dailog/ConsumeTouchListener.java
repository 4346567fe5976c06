package com.cz.RDTV.Dailog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the dialogs' background and overlay views. Every dialog swallows the touch,
 * so nothing under the dialog reacts while it is shown. The code only tells which dialog set it:
 * 0 language, 1 options (exit), 2 message, 3 filter list, 4 blank (loading), 5 search, 6 theme.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int source;

    public ConsumeTouchListener(int source) {
        this.source = source;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every event, ACTION_DOWN included, so views beneath never
        // receive the gesture.
        return true;
    }
}

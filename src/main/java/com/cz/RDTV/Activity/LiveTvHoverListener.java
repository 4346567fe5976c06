/*
 * Logs the hovered view's state together with the favourite button's pressed and activated flags,
 * and changes nothing.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class LiveTvHoverListener implements View.OnHoverListener {
    public final LiveTvListActivity activity;

    public LiveTvHoverListener(LiveTvListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onHover(View view, MotionEvent event) {
        boolean hovered = view.isHovered();
        LiveTvListActivity liveActivity = this.activity;
        boolean pressed = liveActivity.binding.favouriteButton.isPressed();
        boolean activated = liveActivity.binding.favouriteButton.isActivated();
        Log.d("TAG1", "onHover: " + hovered + " press: " + pressed + " isActive: " + activated);
        // Returning false leaves the hover event unconsumed, so the view's normal hover handling
        // still runs.
        return false;
    }
}

package com.cz.RDTV.Activity;

import android.view.View;

/**
 * Keeps the splash screen immersive: when the system bars come back (the fullscreen flag is
 * cleared), the immersive flags are applied to the decor view again.
 */
public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public ImmersiveUiListener(View decorView) {
        this.decorView = decorView;
    }

    /**
     * Only a change that clears the fullscreen bit is acted on; changes that keep it set are left
     * alone.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // 5894 is the same flag set SplashActivity applies.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}

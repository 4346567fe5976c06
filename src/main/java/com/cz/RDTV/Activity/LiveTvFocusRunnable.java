/*
 * Moves focus to the live TV screen's all-channels button when run; every kind value makes the
 * same request.
 */
package com.cz.RDTV.Activity;

public final class LiveTvFocusRunnable implements Runnable {
    public final int kind;
    public final LiveTvListActivity activity;

    public LiveTvFocusRunnable(LiveTvListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.binding.allChannelsButton.requestFocus();
                return;
            case 1:
                this.activity.binding.allChannelsButton.requestFocus();
                return;
            default:
                this.activity.binding.allChannelsButton.requestFocus();
        }
    }
}

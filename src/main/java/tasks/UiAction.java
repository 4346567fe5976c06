package tasks;

import com.cz.RDTV.Activity.ChangeServerActivity;
import com.cz.RDTV.Activity.LiveTvClickListener;
import com.cz.RDTV.Activity.LiveTvListActivity;
import com.cz.RDTV.Activity.MainActivity;
import com.cz.RDTV.Activity.SettingsActivity;

import app.browse.CheckChangeListener;
import app.browse.VideoSourceAdapter;
import callbacks.ThemesCallback;

/**
 * The small UI-thread jobs, one class for all. The case picks the captured object and the job:
 * 14 a player track row became checked (CheckChangeListener),
 * 21 the ChangeServerActivity playlist parse finished,
 * 22 the channel-list fullscreen has run 5 s (ThemesCallback holding the LiveTvListActivity),
 * 23 the fullscreen button has run 5 s (LiveTvClickListener),
 * 24 the MainActivity playlist parse finished,
 * 25 SettingsActivity reloaded its theme.
 */
public final class UiAction implements Runnable {
    public final int kind;
    public final Object host;

    public UiAction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // host must have the type its case casts to. A mismatch throws ClassCastException when the
        // job runs, not when it is posted.
        switch (kind) {
            case 14: {
                // Single choice: the checked row becomes the selection, the list is redrawn so the
                // old row's button clears, and the dialog's callback hears the new position.
                CheckChangeListener listener = (CheckChangeListener) host;
                VideoSourceAdapter adapter = listener.owner;
                // Set before notifyDataSetChanged so the redraw already shows the new row checked.
                adapter.selectedPosition = listener.position;
                adapter.notifyDataSetChanged();
                // With no listener the row still becomes checked; only the report is skipped.
                if (adapter.listener != null) {
                    adapter.listener.onItemSelected(listener.position);
                }
                return;
            }
            case 21:
                ChangeServerActivity.dismissDialog((ChangeServerActivity) host);
                return;
            case 22:
                // Here host is the ThemesCallback, not the activity; the activity is read from it.
                hideFullscreenOverlay((LiveTvListActivity) ((ThemesCallback) host).activity);
                return;
            case 23:
                hideFullscreenOverlay(((LiveTvClickListener) host).activity);
                return;
            case 24:
                ((MainActivity) host).dismissDialog();
                return;
            case 25:
                // Posted after the dialog removal was committed, so the focus set here is not
                // taken back by the dialog's views while they go away.
                ((SettingsActivity) host).enableFocus();
                return;
            // Unknown cases do nothing.
            default:
                return;
        }
    }

    /**
     * Five seconds into fullscreen the channel overlay goes away and leaves the picture alone; if
     * fullscreen was left meanwhile, nothing changes.
     */
    private static void hideFullscreenOverlay(LiveTvListActivity activity) {
        // Checked when the job runs, not when it was posted.
        if (activity.isFullscreen) {
            activity.binding.fullscreenPanel.setVisibility(android.view.View.GONE);
        }
    }
}

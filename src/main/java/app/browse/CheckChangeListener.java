/*
 * Reacts only when a VideoSourceAdapter radio button becomes checked, posting a tasks.UiAction
 * built from this listener onto the owning activity's UI thread; an uncheck does nothing.
 */
package app.browse;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoSourceAdapter owner;
    public final int position;

    public CheckChangeListener(VideoSourceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.owner.activity.runOnUiThread(new tasks.UiAction(this, 14));
        }
    }
}

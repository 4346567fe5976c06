/*
 * Turns a tap on a RadioHolder row into a tap on its radio button through performClick, which runs
 * the button's own click and check handling; every type value does the same.
 */
package app.browse;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final RadioHolder holder;
    public final int type;

    public ClickForwarder(RadioHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                holder.radioButton.performClick();
                return;
            default:
                holder.radioButton.performClick();
        }
    }
}

package com.cz.RDTV.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.RDTV.Utlis.ResultCallback;

/**
 * Dialog with no content of its own beyond a touch area that blocks input to what lies below.
 */
public class BlankDialogFragment extends androidx.fragment.app.o_2 {

    /**
     * Both arguments are empty and are read back but never used.
     */
    public static BlankDialogFragment newInstance() {
        BlankDialogFragment blankDialogFragment = new BlankDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        blankDialogFragment.E(bundle);
        return blankDialogFragment;
    }

    @Override // androidx.fragment.app.o_2
    public final void k() {
        this.R = true;
        // The activity is checked and cast but not kept, so this dialog never reports to a host.
        if (d() instanceof ResultCallback) {
            ResultCallback callback = (ResultCallback) d();
        }
    }

    @Override // androidx.fragment.app.o_2
    public final void n(Bundle bundle) {
        super.n(bundle);
        if (this.u != null) {
            this.u.getString("param1");
            this.u.getString("param2");
        }
    }

    @Override // androidx.fragment.app.o_2
    public final View o(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(2131558462, viewGroup, false);
        View touchArea = rootView.findViewById(2131362173);
        touchArea.requestFocus();
        // Touches on the overlay are consumed so views under the dialog cannot be reached while it
        // shows.
        touchArea.setOnTouchListener(new ConsumeTouchListener(4));
        return rootView;
    }

    @Override // androidx.fragment.app.o_2
    public final void x(View view) {
    }
}

/*
 * A fragment that inflates the dialog_loading layout, puts key focus on its dialog_root view and
 * attaches a ConsumeTouchListener built with code 4 to that view. newInstance packs two empty
 * string arguments, which onCreate reads but does not keep, so the view comes out the same on
 * every creation.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cz.RDTV.R;

public class BlankDialogFragment extends androidx.fragment.app.Fragment {

    public static BlankDialogFragment newInstance() {
        BlankDialogFragment blankDialogFragment = new BlankDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        blankDialogFragment.setArguments(bundle);
        return blankDialogFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and a view that already has a parent cannot be added again.
        View rootView = layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
        View touchArea = rootView.findViewById(R.id.dialog_root);
        touchArea.requestFocus();
        touchArea.setOnTouchListener(new ConsumeTouchListener(4));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }
}

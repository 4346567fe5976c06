/*
 * Shows a view with confirm and cancel buttons and passes the button results to the host activity
 * through ResultCallback. Android runs the lifecycle methods in order: onAttach captures the host
 * as listener, onCreateView inflates the layout, and onViewCreated wires the buttons. The two
 * buttons report through DialogButtonClickListener with actions 0 and 1.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.ResultCallback;

public class OptionsDialogFragment extends Fragment {
    /**
     * Read from the arguments in onCreate. It is the empty string when the fragment comes from
     * newInstance.
     */
    public String param1;
    /**
     * Stays null unless the host activity implements ResultCallback; DialogButtonClickListener
     * checks for null before calling it.
     */
    public ResultCallback listener;

    /**
     * All four argument keys are filled with empty strings, so onCreate finds them present
     * whenever this factory is used.
     */
    public static OptionsDialogFragment newInstance() {
        OptionsDialogFragment fragment = new OptionsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        bundle.putString("param3", "");
        bundle.putString("param4", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ResultCallback) {
            this.listener = (ResultCallback) getActivity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are null when the fragment is built without newInstance, and param1 then stays
        // null.
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            // param2 to param4 are read, but their values are not kept.
            getArguments().getString("param2");
            getArguments().getString("param3");
            getArguments().getString("param4");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View root = layoutInflater.inflate(R.layout.dialog_options, viewGroup, false);
        View touchArea = root.findViewById(R.id.dialog_root);
        touchArea.requestFocus();
        // The touch area takes focus and consumes touches, so focus starts on it.
        touchArea.setOnTouchListener(new ConsumeTouchListener(1));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View okButton = view.findViewById(R.id.btn_ok);
        View cancelButton = view.findViewById(R.id.btn_cancel);
        // Action 0 makes the OK button send onResult(null), and action 1 makes the cancel button
        // send onError().
        okButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        cancelButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        // Focus moves to the confirm button once the view is bound, replacing the touchArea focus
        // set at creation.
        okButton.requestFocus();
    }
}

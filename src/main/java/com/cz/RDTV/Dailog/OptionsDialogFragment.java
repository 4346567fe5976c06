package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cz.RDTV.Utlis.ResultCallback;

/**
 * Confirm and cancel dialog that reports its outcome to the host through ResultCallback.
 */
public class OptionsDialogFragment extends Fragment {
    public String param1;
    public ResultCallback listener;

    /**
     * All four arguments start empty. param1 is the only one kept after creation.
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
        // The listener is only set when the host implements ResultCallback; otherwise the button
        // clicks report nothing.
        if (getActivity() instanceof ResultCallback) {
            this.listener = (ResultCallback) getActivity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments can be missing, in which case param1 stays null.
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            getArguments().getString("param2");
            getArguments().getString("param3");
            getArguments().getString("param4");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View root = layoutInflater.inflate(2131558479, viewGroup, false);
        View heading = root.findViewById(2131362173);
        heading.requestFocus();
        // The heading takes focus and consumes touches, so focus starts on it.
        heading.setOnTouchListener(new ConsumeTouchListener(1));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvTitle = view.findViewById(2131362487);
        TextView yesButton = view.findViewById(2131361911);
        // okButton uses the same view id as yesButton, so the confirm listener is attached to that
        // view.
        View okButton = view.findViewById(2131361911);
        View cancelButton = view.findViewById(2131361906);
        if (TextUtils.isEmpty(this.param1)) {
        }
        okButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        cancelButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        // Focus moves to the confirm button once the view is bound, replacing the heading focus
        // set at creation.
        okButton.requestFocus();
    }
}

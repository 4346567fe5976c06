/*
 * A fragment that shows a title, a message and two buttons from its arguments, and reports the
 * chosen button to the host activity. onAttach picks up the activity as a ResultCallback, and
 * onCreate copies the arguments into fields. onViewCreated writes only the non-empty fields into
 * the views and wires both buttons to DialogButtonListener. That listener calls
 * host.onResult(null) for OK and host.onError() for Cancel.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.RDTV.R;
import com.cz.RDTV.Utlis.ResultCallback;

public class MessageDialogFragment extends androidx.fragment.app.Fragment {
    public String message;
    public String negativeText;
    public String positiveText;
    public ResultCallback host;
    public String title;

    /**
     * Only param1 and param2 are set here. Through this factory positiveText and negativeText stay
     * null, and the buttons keep the labels from the layout.
     */
    public static MessageDialogFragment newInstance(String title, String message) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        bundle.putString("param2", message);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ResultCallback) {
            this.host = (ResultCallback) getActivity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.title = getArguments().getString("param1");
            this.message = getArguments().getString("param2");
            this.positiveText = getArguments().getString("param3");
            // param3 and param4 give optional button labels; a missing key yields null.
            this.negativeText = getArguments().getString("param4");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.dialog_message, viewGroup, false);
        View touchArea = rootView.findViewById(R.id.dialog_root);
        touchArea.requestFocus();
        touchArea.setOnTouchListener(new ConsumeTouchListener(2));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView messageView = view.findViewById(R.id.tv_message);
        TextView positiveButton = view.findViewById(R.id.btn_ok);
        TextView negativeButton = view.findViewById(R.id.btn_cancel);
        // An empty or null value leaves the text that the layout already has.
        if (titleView != null && !TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
        }
        if (messageView != null && !TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
        }
        if (positiveButton != null && !TextUtils.isEmpty(this.positiveText)) {
            positiveButton.setText(this.positiveText);
        }
        if (negativeButton != null && !TextUtils.isEmpty(this.negativeText)) {
            negativeButton.setText(this.negativeText);
        }
        // Mode 0 is OK and mode 1 is Cancel, matching the switch in DialogButtonListener.
        positiveButton.setOnClickListener(new DialogButtonListener(this, 0));
        negativeButton.setOnClickListener(new DialogButtonListener(this, 1));
        // OK takes focus, so it is the button selected when the dialog first shows.
        positiveButton.requestFocus();
    }
}

/*
 * A fragment that shows a search box over a background picked from the saved theme or the server
 * settings, in a panel at 80% of the screen size. onViewCreated wires the pieces together. The
 * search button gets a NavigationClickListener holding the EditText, and the IME action is routed
 * through SearchDialogEditorActionListener with the root view and search button. Cancel closes
 * through MultiClickListener, and gaining focus in the EditText shows the soft keyboard through
 * SearchFocusListener. host is taken from the activity in onAttach when it implements
 * ResultCallback.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.RDTV.R;
import com.cz.RDTV.Activity.MultiClickListener;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.lang.reflect.Type;

public class SearchDialogFragment extends androidx.fragment.app.Fragment {
    public ResultCallback host;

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
        // The arguments are read but not kept; nothing in this fragment depends on them.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_search, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.requestFocus();
        // Example: 1280x720 pixels gives a 1024x576 panel, truncated by the int cast.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8d);
        String responseJson = SettingsHelper.getStringPref(getActivity(), AppConstants.KEY_BASE_URL_RESPONSE);
        Type type = new SearchBaseUrlTypeToken().getType();
        ImageView background = view.findViewById(R.id.iv_background);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing preference skips the branch below and
        // leaves backgroundUrl empty.
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) gson.fromJson(responseJson, type);
        String backgroundUrl = "";
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // A saved CURRENT_THEME wins. The server background applies only when no theme is stored,
        // and bg_default covers loading and failure.
        String theme = SettingsHelper.getStringPrefOrDefault(getContext(), "CURRENT_THEME", backgroundUrl);
        Glide.with(getActivity()).load(theme).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(background);
        View touchArea = view.findViewById(R.id.dialog_root);
        View content = view.findViewById(R.id.dialog_content);
        touchArea.setOnTouchListener(new ConsumeTouchListener(5));
        TextView cancelButton = view.findViewById(R.id.btn_cancel);
        TextView searchButton = view.findViewById(R.id.btn_search);
        EditText editText = view.findViewById(R.id.et_search);
        // Code 3 and the EditText are passed so the click handler gets the field holding the
        // query.
        searchButton.setOnClickListener(new app.browse.NavigationClickListener(3, this, editText));
        cancelButton.setOnClickListener(new MultiClickListener(this, 2));
        // The listener receives the search button so the keyboard action can be tied to it.
        editText.setOnEditorActionListener(new SearchDialogEditorActionListener(this, view, searchButton));
        editText.setOnFocusChangeListener(new SearchFocusListener(this, editText));
        // FrameLayout params with centre gravity, so dialog_content's parent in dialog_search must
        // be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        // Focusing the EditText fires SearchFocusListener, so the soft keyboard opens as soon as
        // the dialog appears.
        editText.requestFocus();
        content.setLayoutParams(layoutParams);
    }
}

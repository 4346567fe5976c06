package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.RDTV.Activity.MultiClickListener;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;

import java.lang.reflect.Type;

/**
 * Search dialog with a text field, a search button and a cancel button over the themed background.
 */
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
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131558464, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.requestFocus();
        // The content box is 80% of the screen in each direction, e.g. 1536x864 on 1920x1080.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8d);
        String stringPref = SettingsHelper.getStringPref(getActivity(), AppConstants.KEY_BASE_URL_RESPONSE);
        Type type = new SearchBaseUrlTypeToken().getType();
        ImageView background = (ImageView) view.findViewById(2131362138);
        Gson gson = new Gson();
        // The stored server response decides the default background; a missing or partial response
        // leaves it empty.
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) gson.fromJson(stringPref, type);
        String backgroundUrl = "";
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // A saved CURRENT_THEME overrides the server background.
        String theme = SettingsHelper.getStringPrefOrDefault(getContext(), "CURRENT_THEME", backgroundUrl);
        FragmentActivity activity = getActivity();
        Glide.with(activity).load(theme).placeholder(2131230990).error(2131230990).into(background);
        View touchArea = view.findViewById(2131362173);
        View content = view.findViewById(2131362175);
        touchArea.setOnTouchListener(new ConsumeTouchListener(5));
        TextView cancelButton = (TextView) view.findViewById(2131361906);
        TextView searchButton = (TextView) view.findViewById(2131361913);
        EditText editText = (EditText) view.findViewById(2131362020);
        // The search button and the keyboard action both submit the same field.
        searchButton.setOnClickListener(new app.browse.NavigationClickListener(3, this, editText));
        cancelButton.setOnClickListener(new MultiClickListener(this, 2));
        // The listener gets the search button and the root view along with the dialog.
        editText.setOnEditorActionListener(new SearchEditorActionListener(this, view, searchButton));
        editText.setOnFocusChangeListener(new SearchFocusListener(this, editText));
        // Gravity 17 centres the content box in its FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, 17);
        // Focusing the field triggers SearchFocusListener, which opens the keyboard at once.
        editText.requestFocus();
        content.setLayoutParams(layoutParams);
    }
}

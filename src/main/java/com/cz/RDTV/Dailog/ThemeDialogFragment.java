/*
 * A fragment that lists the themes from AppConstants in a RecyclerView and marks the current one.
 * The current theme url is the saved CURRENT_THEME, or by default the first homepage icon
 * background from the saved server settings. That url is both loaded into the background image and
 * compared with each theme's url to find the selected position. A ThemeAdapter receives the list,
 * that position and a ThemeDialogCallback, and the panel is sized to 80% of the screen and
 * centred.
 */
package com.cz.RDTV.Dailog;

import app.browse.ThemeAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.R;
import com.cz.RDTV.Activity.MultiClickListener;
import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.util.List;

public class ThemeDialogFragment extends androidx.fragment.app.Fragment {
    public ResultCallback host;
    public RecyclerView themeList;
    /**
     * Refers to the same list as AppConstants.themes, and is the list given to the adapter.
     */
    public List themes;

    @Override
    public final void onAttach(android.content.Context context) {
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
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_theme, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // requestFocus does nothing on a view that cannot take focus, so the root is made
        // focusable first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Example: 1920x1080 pixels gives a 1536x864 panel, truncated by the int cast.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8d);
        View touchArea = view.findViewById(R.id.dialog_root);
        View content = view.findViewById(R.id.dialog_content);
        this.themeList = view.findViewById(R.id.rv_themes);
        ImageView background = view.findViewById(R.id.iv_background);
        ImageView closeButton = view.findViewById(R.id.btn_close);
        String backgroundUrl = "";
        // Gson returns null for a null string, so a missing preference leaves backgroundUrl empty.
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) new Gson().fromJson(SettingsHelper.getStringPref(getActivity(), AppConstants.KEY_BASE_URL_RESPONSE), new ThemeBaseUrlTypeToken().getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // This url is used for the background and also to find the selected theme below.
        String themeUrl = SettingsHelper.getStringPrefOrDefault(getContext(), "CURRENT_THEME", backgroundUrl);
        Glide.with(getActivity()).load(themeUrl).placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(background);
        touchArea.setOnTouchListener(new ConsumeTouchListener(6));
        closeButton.setOnClickListener(new MultiClickListener(this, 3));
        this.themes = AppConstants.themes;
        // Position of the theme whose url matches the current one, or -1.
        int selected = -1;
        // With no url, the search is skipped and selected stays -1, so no theme is marked.
        if (!TextUtils.isEmpty(themeUrl)) {
            for (int index = 0; index < this.themes.size(); index++) {
                // Example: theme urls [a, b, c] with current url b give selected = 1. break keeps
                // the first match if urls repeat.
                if (((ThemeResponse.Theme) this.themes.get(index)).getUrl().equals(themeUrl)) {
                    selected = index;
                    break;
                }
            }
        }
        List list = this.themes;
        ThemeDialogCallback themeDialogCallback = new ThemeDialogCallback(this);
        ThemeAdapter themeAdapter = new ThemeAdapter();
        themeAdapter.previousHolder = null;
        themeAdapter.focusedPosition = 0;
        themeAdapter.previousPosition = 0;
        themeAdapter.themes = list;
        // -1 is passed through unchanged when nothing matched.
        themeAdapter.selectedPosition = selected;
        themeAdapter.callback = themeDialogCallback;
        this.themeList.setAdapter(themeAdapter);
        if (selected != -1) {
            // Scrolling only for a real match keeps the list at the top otherwise.
            this.themeList.scrollToPosition(selected);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // Centres the content panel, which requires dialog_content's parent to be a
        // RelativeLayout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.setLayoutParams(layoutParams);
        // The list takes focus last, so it holds focus instead of the root view focused earlier.
        this.themeList.requestFocus();
    }
}

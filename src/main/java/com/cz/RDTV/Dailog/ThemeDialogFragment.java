package com.cz.RDTV.Dailog;

import browse.ThemeAdapter;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RDTV.Activity.MultiClickListener;
import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import f.h_2;
import w0.b_2;
import w0.g;

import java.util.List;

/**
 * Dialog listing AppConstants.themes, with the current theme marked and scrolled into view.
 */
public class ThemeDialogFragment extends androidx.fragment.app.o_2 {
    public ResultCallback host;
    public RecyclerView themeList;
    public List themes;

    @Override
    public final void k() {
        this.R = true;
        if (d() instanceof ResultCallback) {
            this.host = (ResultCallback) d();
        }
    }

    @Override
    public final void n(Bundle bundle) {
        super.n(bundle);
        if (this.u != null) {
            this.u.getString("param1");
            this.u.getString("param2");
        }
    }

    @Override
    public final View o(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(2131558459, viewGroup, false);
    }

    @Override
    public final void x(View view) {
        // The root is made focusable in touch mode as well so requestFocus succeeds on touch
        // devices too.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The content box is 80% of the screen size, e.g. 1536x864 on 1920x1080.
        int width = (int) (j().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (j().getDisplayMetrics().heightPixels * 0.8d);
        View touchArea = view.findViewById(2131362173);
        View content = view.findViewById(2131362175);
        this.themeList = (RecyclerView) view.findViewById(2131362344);
        PreferenceManager.getDefaultSharedPreferences(d());
        ImageView background = (ImageView) view.findViewById(2131362138);
        ImageView closeButton = (ImageView) view.findViewById(2131361907);
        String backgroundUrl = "";
        // The server background is only a default; a saved CURRENT_THEME takes priority.
        CustomBaseUrlResponse customBaseUrlResponse = (CustomBaseUrlResponse) new Gson().fromJson(SettingsHelper.getStringPref(d(), AppConstants.customBaseUrlResponseKey), new ThemeDialogsFragment$1().getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = (HomepageIcon) customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                backgroundUrl = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        String stringPrefOrDefault = SettingsHelper.getStringPrefOrDefault(f(), "CURRENT_THEME", backgroundUrl);
        h_2 activity = d();
        ((g) ((g) b_2.c(activity).b(activity).f(stringPrefOrDefault).i(2131230990)).e(2131230990)).v(background);
        touchArea.setOnTouchListener(new ConsumeTouchListener(6));
        closeButton.setOnClickListener(new MultiClickListener(this, 3));
        this.themes = AppConstants.themes;
        // Position of the theme whose url matches the current one, or -1.
        int selected = -1;
        // An empty theme url matches nothing, so selected stays -1 and no item is marked.
        if (!TextUtils.isEmpty(stringPrefOrDefault)) {
            for (int index = 0; index < this.themes.size(); index++) {
                // The first theme with an equal url wins; a theme with a null url would throw
                // here.
                if (((ThemeResponse.Theme) this.themes.get(index)).getUrl().equals(stringPrefOrDefault)) {
                    selected = index;
                    break;
                }
            }
        }
        f();
        List list = this.themes;
        ThemeDialogCallback themeDialogCallback = new ThemeDialogCallback(this);
        ThemeAdapter themeAdapter = new ThemeAdapter();
        themeAdapter.holder = null;
        themeAdapter.focusedPosition = 0;
        themeAdapter.previousPosition = 0;
        themeAdapter.themes = list;
        // -1 means no theme is selected in the adapter.
        themeAdapter.selectedPosition = selected;
        themeAdapter.listener = themeDialogCallback;
        this.themeList.setAdapter(themeAdapter);
        // Scrolling only happens for a real match, since -1 is not a valid position.
        if (selected != -1) {
            this.themeList.a0(selected);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // Rule 13 centres the content in its RelativeLayout parent.
        layoutParams.addRule(13);
        content.setLayoutParams(layoutParams);
        this.themeList.requestFocus();
    }
}

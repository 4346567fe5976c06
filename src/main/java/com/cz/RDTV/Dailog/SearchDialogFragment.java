package com.cz.RDTV.Dailog;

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

import f.h_2;
import w0.b_2;
import w0.g;

import java.lang.reflect.Type;

/**
 * Search dialog with a text field, a search button and a cancel button over the themed background.
 */
public class SearchDialogFragment extends androidx.fragment.app.o_2 {
    public ResultCallback host;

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
        return layoutInflater.inflate(2131558464, viewGroup, false);
    }

    @Override
    public final void x(View view) {
        view.requestFocus();
        // The content box is 80% of the screen in each direction, e.g. 1536x864 on 1920x1080.
        int width = (int) (j().getDisplayMetrics().widthPixels * 0.8d);
        int height = (int) (j().getDisplayMetrics().heightPixels * 0.8d);
        String stringPref = SettingsHelper.getStringPref(d(), AppConstants.customBaseUrlResponseKey);
        Type type = new SearchDialogsFragment$1().getType();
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
        String theme = SettingsHelper.getStringPrefOrDefault(f(), "CURRENT_THEME", backgroundUrl);
        h_2 activity = d();
        ((g) ((g) b_2.c(activity).b(activity).f(theme).i(2131230990)).e(2131230990)).v(background);
        View touchArea = view.findViewById(2131362173);
        View content = view.findViewById(2131362175);
        touchArea.setOnTouchListener(new ConsumeTouchListener(5));
        TextView cancelButton = (TextView) view.findViewById(2131361906);
        TextView searchButton = (TextView) view.findViewById(2131361913);
        EditText editText = (EditText) view.findViewById(2131362020);
        // The search button and the keyboard action both submit the same field.
        searchButton.setOnClickListener(new browse.ActionClickListener(3, this, editText));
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

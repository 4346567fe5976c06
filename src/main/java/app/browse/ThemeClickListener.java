/*
 * On a tap, saves the URL of the theme at index under CURRENT_THEME using the dialog's context and
 * reports the index as text to the dialog host's onResult. It then marks that index selected in
 * ThemeAdapter and redraws the whole list. The adapter's callback must be a ThemeDialogCallback,
 * since its dialog is read directly.
 */
package app.browse;

import android.content.Context;
import android.view.View;

import com.cz.RDTV.Dailog.ThemeDialogCallback;
import com.cz.RDTV.Dailog.ThemeDialogFragment;
import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.Utlis.SettingsHelper;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter host;
    public final int index;

    public ThemeClickListener(ThemeAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ThemeClickCallback listener = this.host.callback;
        ThemeResponse.Theme theme = (ThemeResponse.Theme) this.host.themes.get(this.index);
        ThemeDialogFragment themeDialogFragment = ((ThemeDialogCallback) listener).dialog;
        Context context = themeDialogFragment.getContext();
        String url = theme.getUrl();
        SettingsHelper.putStringPref(context, "CURRENT_THEME", url);
        themeDialogFragment.host.onResult("" + this.index);
        host.selectedPosition = this.index;
        host.notifyDataSetChanged();
    }
}

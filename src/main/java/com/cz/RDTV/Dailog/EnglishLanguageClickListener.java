/*
 * Click handler for the English entry of LanguageDialogFragment. It redraws the star marks across
 * the 27 option views, then switches the app locale to "en" only if that is not already the stored
 * language. The outcome goes to the fragment's activityListener: onResult("") after a change, and
 * onError() when English was already selected.
 */
package com.cz.RDTV.Dailog;

import android.view.View;
import android.widget.TextView;

import com.cz.RDTV.Utlis.SettingsHelper;

public final class EnglishLanguageClickListener implements View.OnClickListener {
    /**
     * Fragment whose activity is used to read and write the locale setting, and whose
     * activityListener receives the outcome.
     */
    public final LanguageDialogFragment owner;
    /**
     * The first option view is the one that gets the star; in this class, option2 to option27 are
     * only ever cleared.
     */
    public final TextView option1;
    public final TextView option2;
    public final TextView option3;
    public final TextView option4;
    public final TextView option5;
    public final TextView option6;
    public final TextView option7;
    public final TextView option8;
    public final TextView option9;
    public final TextView option10;
    public final TextView option11;
    public final TextView option12;
    public final TextView option13;
    public final TextView option14;
    public final TextView option15;
    public final TextView option16;
    public final TextView option17;
    public final TextView option18;
    public final TextView option19;
    public final TextView option20;
    public final TextView option21;
    public final TextView option22;
    public final TextView option23;
    public final TextView option24;
    public final TextView option25;
    public final TextView option26;
    public final TextView option27;

    /**
     * All 27 views are stored exactly as given. Each must be non-null, because onClick
     * dereferences every one of them without a check.
     */
    public EnglishLanguageClickListener(final LanguageDialogFragment owner, final TextView option1, final TextView option2, final TextView option3, final TextView option4, final TextView option5, final TextView option6, final TextView option7, final TextView option8, final TextView option9, final TextView option10, final TextView option11, final TextView option12, final TextView option13, final TextView option14, final TextView option15, final TextView option16, final TextView option17, final TextView option18, final TextView option19, final TextView option20, final TextView option21, final TextView option22, final TextView option23, final TextView option24, final TextView option25, final TextView option26, final TextView option27) {
        this.owner = owner;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.option11 = option11;
        this.option12 = option12;
        this.option13 = option13;
        this.option14 = option14;
        this.option15 = option15;
        this.option16 = option16;
        this.option17 = option17;
        this.option18 = option18;
        this.option19 = option19;
        this.option20 = option20;
        this.option21 = option21;
        this.option22 = option22;
        this.option23 = option23;
        this.option24 = option24;
        this.option25 = option25;
        this.option26 = option26;
        this.option27 = option27;
    }

    @Override
    public final void onClick(View view) {
        // Mark the chosen option and clear the marks on all others
        this.option1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
        // Passing 0 for all four positions removes any start, top, end or bottom drawable, which
        // clears a mark left by an earlier click.
        this.option2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.option27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        LanguageDialogFragment languageDialogFragment = this.owner;
        // The literal is compared first, so a null stored language counts as different and also
        // leads to the switch. For example, stored "de" sets the locale to "en" and calls
        // onResult(""), while stored "en" calls onError() and changes nothing.
        if (!"en".equals(SettingsHelper.getSelectedLanguage(languageDialogFragment.getActivity()))) {
            SettingsHelper.setAppLocale(languageDialogFragment.getActivity(), "en");
            // The locale is saved before the listener runs, and the empty string carries no data.
            languageDialogFragment.activityListener.onResult("");
            return;
        }
        // Reached only when English was already stored; the star marks above have still been
        // redrawn.
        languageDialogFragment.activityListener.onError();
    }
}

/*
 * A single click-handler class serves four language entries of LanguageDialogFragment, and the
 * action code given at construction picks the language: 0 for "ar", 1 for "tr", 2 for "de", and
 * any other value for "es". Every branch runs the same three steps in order. It puts a star on the
 * first option view, clears the drawables of the other 28 views, and then compares the stored
 * language with the target. If the stored language differs (null included), the target is saved
 * with SettingsHelper.setAppLocale and reported with activityListener.onResult(""); if it matches,
 * only onError() is called.
 */
package com.cz.RDTV.Dailog;

import android.view.View;
import android.widget.TextView;

import com.cz.RDTV.Utlis.SettingsHelper;

public final class LanguageOptionClickListener implements View.OnClickListener {
    /**
     * Selects the target language in onClick. Every value outside 0 to 2 maps to Spanish,
     * including negative values.
     */
    public final int action;
    /**
     * Supplies the activity used to read and write the locale setting, and holds the
     * activityListener that receives the result.
     */
    public final LanguageDialogFragment owner;
    /**
     * The single view that receives a star in every branch, whatever the action.
     */
    public final TextView option1;
    /**
     * option2 to option29 are never starred here; every click clears all 28 of them.
     */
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
    public final TextView option28;
    public final TextView option29;

    /**
     * The action code is the last parameter, after the 29 views, and the views are kept in the
     * order given. Each view must be non-null, because onClick dereferences all of them without
     * checks.
     */
    public LanguageOptionClickListener(LanguageDialogFragment owner, TextView option1, TextView option2, TextView option3, TextView option4, TextView option5, TextView option6, TextView option7, TextView option8, TextView option9, TextView option10, TextView option11, TextView option12, TextView option13, TextView option14, TextView option15, TextView option16, TextView option17, TextView option18, TextView option19, TextView option20, TextView option21, TextView option22, TextView option23, TextView option24, TextView option25, TextView option26, TextView option27, TextView option28, TextView option29, int action) {
        this.action = action;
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
        this.option28 = option28;
        this.option29 = option29;
    }

    @Override
    public final void onClick(View view) {
        // Both locals are read once before the switch. textView is option1, the view marked in
        // every case.
        LanguageDialogFragment languageDialogFragment = this.owner;
        TextView textView = this.option1;
        switch (this.action) {
            // Arabic. Unlike the other cases, this branch uses android.R.drawable.btn_star_big_on
            // as the mark.
            case 0:
                // The leading zeros leave the start, top and bottom slots empty; the resource id
                // goes into the right-hand slot and is drawn at its intrinsic size.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
                // Zero ids clear every slot, wiping a star that an earlier click left on any of
                // these views.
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
                this.option28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.option29.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The literal is compared first, so a null stored language counts as different.
                // For example, stored "en" sets the locale to "ar" and calls onResult(""), while
                // stored "ar" calls onError().
                if (!"ar".equals(SettingsHelper.getSelectedLanguage(languageDialogFragment.getActivity()))) {
                    SettingsHelper.setAppLocale(languageDialogFragment.getActivity(), "ar");
                    // The locale is saved before the listener is told, and the empty string
                    // carries no data.
                    languageDialogFragment.activityListener.onResult("");
                    return;
                }
                // Arabic was already the stored language, so nothing is saved, although the marks
                // above were still redrawn.
                languageDialogFragment.activityListener.onError();
                return;
            // Turkish. The steps are the same as in case 0, but the mark is the smaller
            // android.R.drawable.star_on.
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                // Clearing starts at option2 because option1 has just been given the star.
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
                this.option28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.option29.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // For example, stored "ar" sets the locale to "tr" and calls onResult(""); stored
                // "tr" only calls onError().
                if (!"tr".equals(SettingsHelper.getSelectedLanguage(languageDialogFragment.getActivity()))) {
                    SettingsHelper.setAppLocale(languageDialogFragment.getActivity(), "tr");
                    languageDialogFragment.activityListener.onResult("");
                    return;
                }
                // Turkish was already stored, so no setting is written and the listener is told
                // through onError().
                languageDialogFragment.activityListener.onError();
                return;
            // German. The flow is identical, with target "de" and the small star mark.
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                // These are the same 28 clears as in the other branches. option1 is not among
                // them, so its new mark stays.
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
                this.option28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.option29.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // For example, stored "es" or null sets the locale to "de" and calls onResult("");
                // stored "de" calls onError().
                if (!"de".equals(SettingsHelper.getSelectedLanguage(languageDialogFragment.getActivity()))) {
                    SettingsHelper.setAppLocale(languageDialogFragment.getActivity(), "de");
                    languageDialogFragment.activityListener.onResult("");
                    return;
                }
                // Reached when German is already stored; no setting is written.
                languageDialogFragment.activityListener.onError();
                return;
            // Any action other than 0, 1 or 2 lands here and selects Spanish, for example action 3
            // or -1.
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                // The same clearing pass as above, leaving option1 as the only marked view.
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
                this.option28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.option29.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // For example, stored "de" sets the locale to "es" and calls onResult(""); stored
                // "es" calls onError().
                if (!"es".equals(SettingsHelper.getSelectedLanguage(languageDialogFragment.getActivity()))) {
                    SettingsHelper.setAppLocale(languageDialogFragment.getActivity(), "es");
                    languageDialogFragment.activityListener.onResult("");
                    return;
                }
                // Spanish was already the stored language, so only onError() is sent.
                languageDialogFragment.activityListener.onError();
                return;
        }
    }
}

/*
 * Handles a click in a language picker: each listener holds a fixed index, and a click uses that
 * index to pick one language code. It then redraws the star marker across twenty-eight text views,
 * and finally either stores the new app locale through SettingsHelper and reports onResult, or
 * reports onError, both on the dialog's activityListener. Cases 19 to 22 hand the work to four
 * private helpers that repeat the same steps for their own codes, and any other index outside 0 to
 * 22 runs the default branch for "th". Every field is final and set once in the constructor, so a
 * click changes no state in this object.
 */
package com.cz.RDTV.Dailog;

import android.view.View;
import android.widget.TextView;
import com.cz.RDTV.Utlis.SettingsHelper;

/**
 * Because the index is final, one instance always runs the same branch. To offer several
 * languages, each clickable view needs its own instance with its own index, while the same dialog
 * and the same twenty-eight views can be passed to all of them.
 */
public final class LanguageClickListener implements View.OnClickListener { 


    /**
     * Chooses the switch branch in onClick. Values 0 to 22 have their own cases; any other value,
     * negative or 23 and above, runs the default branch. For example, index 16 stores "vi", while
     * index 40 or -1 stores "th".
     */
    public final int index;
    /**
     * Read on every click rather than at construction: it supplies the Context handed to
     * SettingsHelper and the activityListener that receives onResult or onError, so both are
     * fetched at click time.
     */
    public final LanguageDialogFragment dialog;

    /**
     * The one view that receives the star_on drawable. Every branch sets the star on it first,
     * whatever language the index picks, and then clears the other twenty-seven.
     */
    public final TextView languageView1;
    /**
     * Like every view from this one to languageView28, it is only ever cleared here: all four of
     * its compound drawable slots are set to 0, which means no drawable.
     */
    public final TextView languageView2;
    public final TextView languageView3;
    public final TextView languageView4;
    public final TextView languageView5;
    public final TextView languageView6;
    public final TextView languageView7;
    public final TextView languageView8;
    public final TextView languageView9;
    public final TextView languageView10;
    public final TextView languageView11;
    public final TextView languageView12;
    public final TextView languageView13;
    public final TextView languageView14;
    public final TextView languageView15;
    public final TextView languageView16;
    public final TextView languageView17;
    public final TextView languageView18;
    public final TextView languageView19;
    public final TextView languageView20;
    public final TextView languageView21;
    public final TextView languageView22;
    public final TextView languageView23;
    public final TextView languageView24;
    public final TextView languageView25;
    public final TextView languageView26;
    public final TextView languageView27;
    /**
     * Last of the cleared views. The clears run after the star is set on languageView1, so passing
     * languageView1 again in any slot from 2 to 28 would remove the star in the same click.
     */
    public final TextView languageView28;


    /**
     * Takes the dialog first, then the twenty-eight views in slot order, and the index last.
     * Nothing is checked here, so a null view passes construction and only fails with a
     * NullPointerException on the first click, when every branch touches every view.
     */
    public LanguageClickListener(
            LanguageDialogFragment dialog,

            TextView languageView1,
            TextView languageView2,
            TextView languageView3,
            TextView languageView4,
            TextView languageView5,
            TextView languageView6,
            TextView languageView7,
            TextView languageView8,
            TextView languageView9,
            TextView languageView10,
            TextView languageView11,
            TextView languageView12,
            TextView languageView13,
            TextView languageView14,
            TextView languageView15,
            TextView languageView16,
            TextView languageView17,
            TextView languageView18,
            TextView languageView19,
            TextView languageView20,
            TextView languageView21,
            TextView languageView22,
            TextView languageView23,
            TextView languageView24,
            TextView languageView25,
            TextView languageView26,
            TextView languageView27,
            TextView languageView28,
            int index) {

        // Fixes the branch for the lifetime of this listener; no later click can move it to
        // another language.
        this.index = index;
        // Kept so that getContext and activityListener are looked up on the dialog at click time,
        // not copied at construction.
        this.dialog = dialog;

        // Slot order matters: whatever view is passed first is the one that gets the star, so
        // swapping two arguments changes which view is marked.
        this.languageView1 = languageView1;
        this.languageView2 = languageView2;
        this.languageView3 = languageView3;
        this.languageView4 = languageView4;
        this.languageView5 = languageView5;
        this.languageView6 = languageView6;
        this.languageView7 = languageView7;
        this.languageView8 = languageView8;
        this.languageView9 = languageView9;
        this.languageView10 = languageView10;
        this.languageView11 = languageView11;
        this.languageView12 = languageView12;
        this.languageView13 = languageView13;
        this.languageView14 = languageView14;
        this.languageView15 = languageView15;
        this.languageView16 = languageView16;
        this.languageView17 = languageView17;
        this.languageView18 = languageView18;
        this.languageView19 = languageView19;
        this.languageView20 = languageView20;
        this.languageView21 = languageView21;
        this.languageView22 = languageView22;
        this.languageView23 = languageView23;
        this.languageView24 = languageView24;
        this.languageView25 = languageView25;
        this.languageView26 = languageView26;
        this.languageView27 = languageView27;
        // After this assignment all thirty fields are set. The constructor does nothing else, so
        // no view is redrawn and no setting is read until onClick runs.
        this.languageView28 = languageView28;

    }


    /**
     * The branch depends only on the index fixed at construction, not on v, so clicking any view
     * that carries this listener gives the same result. Cases 19 to 22 pass v on to their helpers.
     */
    @Override public final void onClick(View v) {
        // Each case ends in break, and the default branch breaks inside both arms of its if, so no
        // branch falls through into the next and at most one locale is written per click.
        switch (index) {

            // Index 0 stores "it". The trace is: star on languageView1, clears on views 2 to 28,
            // read the stored language, then either write "it" and call onResult, or call onError.
            case 0: /* IT italian  */

            // The third argument is the right-hand slot, so star_on is drawn at the view's right
            // edge at the drawable's intrinsic size, with left, top and bottom left empty. It is
            // set before the clears so that those clears cannot undo it, unless languageView1 is
            // also passed in a later slot.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            // From here down to languageView28, each view gets all four slots set to 0, which
            // removes any drawable left from an earlier click.
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Reads the stored language through the dialog's context and tests it against "it"
            // with the != operator. When the test holds, the new locale is stored and onResult
            // follows; otherwise nothing is written and onError follows.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "it") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "it");
                // Runs after setAppLocale, so any work the activity listener does in response
                // already sees "it" stored.
                dialog.activityListener.onResult("");
            } else {
                // Reached only when the test above fails; on this path SettingsHelper is not asked
                // to write a locale.
                dialog.activityListener.onError();
            }
            // Ends case 0. Without this break, control would fall into case 1 and "pl" would be
            // written right after "it" on the same click.
            break;
            // Index 1 stores "pl". The steps match case 0, and only the code string differs.
            case 1: /* PL polish  */
        
            // Stars the same first view as every other branch; index 1 does not mark the second
            // view.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The same test as in case 0 but against "pl". Its result alone decides whether the
            // locale write and onResult happen or only onError does.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "pl") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "pl");
                // Called only after "pl" has been handed to setAppLocale.
                dialog.activityListener.onResult("");
            } else {
                // This path leaves the stored setting untouched and reports onError instead.
                dialog.activityListener.onError();
            }
            // Keeps case 1 from falling into case 2 and writing "zh" as well.
            break;

            // Index 2 stores "zh". The two-letter string is passed to setAppLocale unchanged, and
            // SettingsHelper decides how it becomes a locale.
            case 2: /* ZH chinese  */
            
            // The marker goes on languageView1 again before views 2 to 28 are cleared.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The read happens after the redraw, so the star already shows even on the path that
            // ends in onError.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "zh") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "zh");
                // The result string passed here does not depend on the index or on the chosen
                // language.
                dialog.activityListener.onResult("");
            } else {
                // Fallback when the test against "zh" fails; no locale is written.
                dialog.activityListener.onError();
            }
            // Ends the "zh" branch.
            break;

            // Index 3 stores "hi". For example, a listener built with index 3 runs only this
            // branch, on every click.
            case 3: /* HI hindi  */
            
            // Right-slot star on the first view, with intrinsic bounds; views 2 to 28 are cleared
            // next.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "hi"; the write and onResult follow only when the
            // test holds.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "hi") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "hi");
                // Follows the write of "hi", so the listener sees the new setting.
                dialog.activityListener.onResult("");
            } else {
                // No write on this path; the activity listener receives onError.
                dialog.activityListener.onError();
            }
            // Without this break, case 4 would run next and overwrite "hi" with "el".
            break;

            // Index 4 stores "el", with the same redraw, test and callback order as the cases
            // above.
            case 4: /* EL greek  */
            
            // Sets the star before the twenty-seven clears, so the first view ends marked.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Decides between the "el" write followed by onResult, and onError alone.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "el") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "el");
                // Runs after setAppLocale has received "el".
                dialog.activityListener.onResult("");
            } else {
                // Taken when the test against "el" fails; the locale stays as stored.
                dialog.activityListener.onError();
            }
            // Ends the "el" branch.
            break;

            // Index 5 stores "pt". Unlike the other branches, it sets the star on languageView1
            // and then clears it again partway through the list, so after this click none of the
            // twenty-eight views shows star_on. The locale and callback steps are unchanged.
            case 5: /* PT portuguese  */
            
            // This star lasts only until the clear that follows the languageView12 line, because
            // the last write to a view's drawables is the one that shows.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // clears the mark set on the first view above again
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The clears resume with view 13. Their order only matters for languageView1, where
            // the final write wins.
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The test against "pt" runs regardless of the marker state above; the redraw has no
            // effect on the outcome.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "pt") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "pt");
                // "pt" is already stored when this callback runs.
                dialog.activityListener.onResult("");
            } else {
                // No locale write on this path; only onError.
                dialog.activityListener.onError();
            }
            // Ends the "pt" branch.
            break;

            // Index 6 stores "sk".
            case 6: /* SK slovak  */
            
            // The star goes on the first view, and the following lines clear views 2 to 28.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests against "sk". The outcome picks between a locale write with onResult, and
            // onError.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "sk") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "sk");
                // Reports success after "sk" is stored.
                dialog.activityListener.onResult("");
            } else {
                // Reports onError without storing anything.
                dialog.activityListener.onError();
            }
            // Prevents falling into the "sl" branch.
            break;

            // Index 7 stores "sl". Note that "sl" and "sk" differ by one letter, so swapping them
            // changes which locale is written.
            case 7: /* SL slovene  */
            
            // Same marker step as the other branches: star on the right of languageView1.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "sl".
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "sl") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "sl");
                // Called once "sl" has been passed to setAppLocale.
                dialog.activityListener.onResult("");
            } else {
                // Only callback on the failing path.
                dialog.activityListener.onError();
            }
            // Ends case 7.
            break;

            // Index 8 stores "bg".
            case 8: /* BG bulgarian  */
            
            // Marks languageView1 before clearing the rest.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The result of this test against "bg" picks between the two callbacks.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "bg") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "bg");
                // Runs after the "bg" write.
                dialog.activityListener.onResult("");
            } else {
                // Taken when the test fails; the setting stays as stored.
                dialog.activityListener.onError();
            }
            // Ends case 8.
            break;

            // Index 9 stores "sr".
            case 9: /* SR serbian  */
            
            // First view starred, then views 2 to 28 cleared.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "sr"; the write and onResult happen only when the
            // test holds.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "sr") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "sr");
                // Follows the "sr" write.
                dialog.activityListener.onResult("");
            } else {
                // No locale write here.
                dialog.activityListener.onError();
            }
            // Ends case 9.
            break;

            // Index 10 stores "sq".
            case 10: /* SQ albanian  */

            // Right-slot star on languageView1, sized by the drawable's intrinsic bounds.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests against "sq" to choose between storing the locale and reporting onError.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "sq") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "sq");
                // Success callback, after "sq" is stored.
                dialog.activityListener.onResult("");
            } else {
                // The path that writes nothing.
                dialog.activityListener.onError();
            }
            // Ends case 10.
            break;

            // Index 11 stores "uk", passed to setAppLocale exactly as written.
            case 11: /* UK ukrainian  */

            // Same star step; the ukrainian row is not marked here, only the first view.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "uk".
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "uk") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "uk");
                // Runs after "uk" has been handed to SettingsHelper.
                dialog.activityListener.onResult("");
            } else {
                // Reached when the test against "uk" fails.
                dialog.activityListener.onError();
            }
            // Ends case 11.
            break;

            // Index 12 stores "is".
            case 12: /* IS icelandic  */

            // The marker again lands on languageView1.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests against "is" to choose the path.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "is") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "is");
                // Follows the "is" write.
                dialog.activityListener.onResult("");
            } else {
                // No write; onError only.
                dialog.activityListener.onError();
            }
            // Ends case 12.
            break;

            // Index 13 stores "da".
            case 13: /* DA danish  */

            // Stars the first view; the twenty-seven clears follow.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The test against "da" decides whether setAppLocale runs at all.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "da") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "da");
                // Called after "da" is stored.
                dialog.activityListener.onResult("");
            } else {
                // The alternative path, with no locale change.
                dialog.activityListener.onError();
            }
            // Ends case 13.
            break;

            // Index 14 passes the string "in" to setAppLocale unchanged; any mapping between codes
            // is left to SettingsHelper.
            case 14: /* IN indonesian  */

            // Same redraw as the other cases.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "in".
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "in") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "in");
                // Follows the "in" write.
                dialog.activityListener.onResult("");
            } else {
                // Reached when the test fails; the setting is not touched.
                dialog.activityListener.onError();
            }
            // Ends case 14.
            break;

            // Index 15 stores "nl".
            case 15: /* NL dutch  */

            // Star on languageView1, then views 2 to 28 cleared.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests against "nl"; a failing test leads only to onError.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "nl") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "nl");
                // Runs after "nl" is stored.
                dialog.activityListener.onResult("");
            } else {
                // No write on this path.
                dialog.activityListener.onError();
            }
            // Ends case 15.
            break;

            // Index 16 stores "vi". As a trace: the star goes on view 1, views 2 to 28 are
            // cleared, and then, if the test holds, "vi" is written and onResult fires.
            case 16: /* VI vietnamese  */

            // The first view is marked as in every branch.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "vi".
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "vi") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "vi");
                // Runs after the "vi" write.
                dialog.activityListener.onResult("");
            } else {
                // Fallback callback with no locale change.
                dialog.activityListener.onError();
            }
            // Ends case 16.
            break;

            // Index 17 stores "ru".
            case 17: /* RU russian  */

            // Marker step before the clears.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests against "ru" to choose the path.
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "ru") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "ru");
                // Follows the "ru" write.
                dialog.activityListener.onResult("");
            } else {
                // Taken when the test fails.
                dialog.activityListener.onError();
            }
            // Ends case 17.
            break;

            // Index 18 stores "la", the last language handled inline; indexes 19 to 22 go through
            // helper methods.
            case 18: /* LA latin  */

            // Same star and clear sequence as above.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "la".
            if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "la") {
                // Lang changed
                SettingsHelper.setAppLocale(dialog.getContext(), "la");
                // Called after "la" is stored.
                dialog.activityListener.onResult("");
            } else {
                // No write on this path.
                dialog.activityListener.onError();
            }
            // Ends case 18.
            break;

            // Index 19 delegates to selectEsperanto, which writes "eo". Control returns here and
            // then breaks, so the outcome matches an inline case.
            case 19: /* EO esperanto  */

            // v is passed along; the helper runs the same redraw, test and callback steps on the
            // same fields.
            selectEsperanto(v);

            break;

            // Index 20 delegates to selectCebuano, which works with the three-letter code "ceb".
            case 20: /* Ceb bisaya  */

            // After the helper returns, the break below ends the switch.
            selectCebuano(v);

            break;

            // Index 21 delegates to selectMalay, which writes "ms".
            case 21: /* Malay  */

            // The redraw and both callbacks happen inside the helper.
            selectMalay(v);

            break;

            // Index 22 delegates to selectFrench, which writes "fr".
            case 22: /* French  */

            // Same delegation pattern as cases 19 to 21.
            selectFrench(v);

            break;

            // Catches every index not listed above, including negative values and anything from 23
            // up. For example, index 23 and index -1 both store "th".
            default: /* TH thai  */

            // The default branch redraws the markers in the same way as the explicit cases.
            languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Tests the stored language against "th". Both arms below end with their own break, so
            // control leaves the switch from either arm.
            if(SettingsHelper.getSelectedLanguage(dialog.getContext()) != "th") {
                //Lang changed
                SettingsHelper.setAppLocale(dialog.getContext() ,"th");
                // Runs after "th" is stored.
                dialog.activityListener.onResult("");
                // Leaves the switch after the success path.
                break;
            } else {
                // Reached when the test against "th" fails; no locale is written.
                dialog.activityListener.onError();
                // Leaves the switch after onError.
                break;
            }
        } /* switch */
    } /* onClick */


    // Esperanto
    private final void selectEsperanto(View v) {
        // Called only from case 19. Like the inline cases, it stars languageView1 and clears views
        // 2 to 28 before touching the setting.
        languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Last clear before the setting is read, so the redraw is finished whichever callback
        // follows.
        languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The locale is written only when the stored language is not taken as "eo". Otherwise only
        // onError is called.
        if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "eo") {
            // Lang changed
            SettingsHelper.setAppLocale(dialog.getContext(), "eo");
            // Runs after "eo" has been passed to setAppLocale.
            dialog.activityListener.onResult("");
        } else {
            // The only effect on this path besides the redraw.
            dialog.activityListener.onError();
        }
    }


    // Cebuano
    private final void selectCebuano(View v) {
        // Called only from case 20. It repeats the star and clear sequence, then works with "ceb".
        languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Tests the stored language against the three-letter code "ceb"; when the test holds, that
        // code is stored and onResult follows.
        if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "ceb") {
            // Lang changed
            SettingsHelper.setAppLocale(dialog.getContext(), "ceb");
            // Follows the "ceb" write.
            dialog.activityListener.onResult("");
        } else {
            // Taken when the test fails; the setting stays unchanged.
            dialog.activityListener.onError();
        }
    }


    // Malay
    private final void selectMalay(View v) {
        // Called only from case 21. It does the same redraw and then works with "ms".
        languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Tests the stored language against "ms" to choose between the write with onResult, and
        // onError.
        if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "ms") {
            // Lang changed
            SettingsHelper.setAppLocale(dialog.getContext(), "ms");
            // Runs after "ms" is stored.
            dialog.activityListener.onResult("");
        } else {
            // No locale write here.
            dialog.activityListener.onError();
        }
    }


    // French
    private final void selectFrench(View v) {
        // Called only from case 22. It does the same redraw, then works with "fr".
        languageView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
        languageView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView11.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView12.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView14.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView16.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView17.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView18.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView19.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView21.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView22.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView25.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView26.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView27.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        languageView28.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The locale is written before onResult is called, so the listener sees "fr" as
        // the current setting.
        if (SettingsHelper.getSelectedLanguage(dialog.getContext()) != "fr") {
            // Lang changed
            SettingsHelper.setAppLocale(dialog.getContext(), "fr");
            dialog.activityListener.onResult("");
        } else {
            // Taken when the test against "fr" fails; SettingsHelper is not asked to write
            // anything.
            dialog.activityListener.onError();
        }
    }



} /* Listener */

/*
 * Serves as one click listener for several screens and dialogs, with the action code set at
 * construction deciding how target is cast and used. Code 0 releases the AndExoPlayerView of a
 * LiveTvActivity and then finishes it. Codes 1 and 3 send a null result to a filter or theme
 * dialog's host when one is attached, and code 2 tells a search dialog's host the search was
 * cancelled. Each cast is unchecked, so target must be the type its code expects or the click
 * throws ClassCastException.
 */
package com.cz.RDTV.Activity;


import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.cz.RDTV.Dailog.FilterListDialogFragment;
import com.cz.RDTV.Dailog.SearchDialogFragment;
import com.cz.RDTV.Dailog.ThemeDialogFragment;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.textfield.TextInputLayout;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.HashMap;



public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveTvActivity activity = (LiveTvActivity) this.target;
                ((AndExoPlayerView) activity.binding.player).releasePlayer();
                // The player is released first, while the activity and its binding are still
                // intact.
                activity.finish();
                break;
            case 1:
                FilterListDialogFragment filterListDialogFragment = (FilterListDialogFragment) this.target;
                // A dialog with no host ignores the click instead of throwing.
                if (filterListDialogFragment.host != null) {
                    filterListDialogFragment.host.onResult(null);
                }
                break;
            case 2:
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) this.target;
                // host is dereferenced without a check, so a search dialog must have one attached
                // before this click can arrive.
                searchDialogFragment.host.onSearchCancelled();
                break;
            case 3:
                ThemeDialogFragment themeDialogFragment = (ThemeDialogFragment) this.target;
                if (themeDialogFragment.host != null) {
                    themeDialogFragment.host.onResult(null);
                }
                break;
            case 4:
                break;
            case 5:
                // Throwing null raises a NullPointerException, so a click with code 5 always ends
                // in that exception.
                throw null;
            case 6:
                Message m;
                    m = null;

                if (m != null) {
                    m.sendToTarget();
                }
                // Dismiss the dialog
                break;
            case 7:
                break;
            case 8:
                MenuItem expandedItem;
                Toolbar toolbar = (Toolbar) this.target;
                    expandedItem = null;

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 9:
                Editable text = null;
                if (text != null) {
                    text.clear();
                }
                break;
            case 10:
                break;
            case 11:
                EditText editText = null;
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }

                }
                break;
            default:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                    Object tag = view.getTag();

                        // The clicked view must be a CheckedTextView, and target a
                        // TrackSelectionView, for these casts to succeed.
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adaptive multi-selection within a group needs both w and the group's r
                        // flag.
                        // Unchecking a checked track is only allowed in multi-select; the last one
                        // removed drops the group's override.
                                // Without adaptive selection a new pick replaces the group's
                                // tracks, e.g. {2} becomes {3} instead of {2,3}.

        }
    }
}

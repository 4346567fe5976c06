package com.cz.RDTV.Activity;

import a2.l0_2;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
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
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.material.textfield.TextInputLayout;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import l.G0_2;

import y1.I0_2;

/**
 * Click handler dispatching on action code; the target's type must match the case or the cast
 * fails.
 */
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
                ((AndExoPlayerView) activity.binding.playerView).e();
                activity.finish();
                break;
            case 1:
                FilterListDialogFragment filterListDialogFragment = (FilterListDialogFragment) this.target;
                if (filterListDialogFragment.host != null) {
                    filterListDialogFragment.host.onResult(null);
                }
                break;
            case 2:
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) this.target;
                // Unlike cases 1 and 3, host is not null-checked here.
                searchDialogFragment.host.k();
                break;
            case 3:
                ThemeDialogFragment themeDialogFragment = (ThemeDialogFragment) this.target;
                if (themeDialogFragment.host != null) {
                    themeDialogFragment.host.onResult(null);
                }
                break;
            case 4:
                com.google.android.material.datepicker.k_2 calendar = (com.google.android.material.datepicker.k_2) this.target;
                int mode = calendar.k0;
                // Switches k0 between modes 1 and 2; any other value is left alone.
                if (mode == 2) {
                    calendar.H(1);
                } else if (mode == 1) {
                    calendar.H(2);
                }
                break;
            case 5:
                com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2) this.target;
                Button button = datePicker.M0;
                datePicker.I();
                // Always throws a NullPointerException after I().
                throw null;
            case 6:
                f.e_2 alertController = (f.e_2) this.target;
                Message m;
                // Matches the clicked view to a button and copies its stored message; a button
                // without a message sends nothing.
                if (view == alertController.k && alertController.m != null) {
                    m = Message.obtain(alertController.m);
                } else if (view == alertController.o && alertController.q != null) {
                    m = Message.obtain(alertController.q);
                } else if (view == alertController.s && alertController.u != null) {
                    m = Message.obtain(alertController.u);
                } else {
                    m = null;
                }

                if (m != null) {
                    m.sendToTarget();
                }
                // Dismiss the dialog
                alertController.K.obtainMessage(1, alertController.b).sendToTarget();
                break;
            case 7:
                ((j.b_2) this.target).a();
                break;
            case 8:
                k.n_2 expandedItem;
                Toolbar toolbar = (Toolbar) this.target;
                G0_2 menuPresenter = toolbar.c0;
                // With no menu presenter or expanded item the click does nothing.
                if (menuPresenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = menuPresenter.q;
                }

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 9:
                t3.l_2 clearTextDelegate = (t3.e_2) this.target;
                Editable text = clearTextDelegate.a.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout inputLayout = clearTextDelegate.a;
                // Runs after clearing so the layout reflects the emptied text.
                f2_2.m(inputLayout, inputLayout.t0, inputLayout.v0);
                break;
            case 10:
                t3.k_2 dropdownDelegate = (t3.k_2) this.target;
                t3.k_2.d(dropdownDelegate, (AutoCompleteTextView) dropdownDelegate.a.getEditText());
                break;
            case 11:
                t3.q_2 passwordDelegate = (t3.q_2) this.target;
                EditText editText = passwordDelegate.a.getEditText();
                if (editText != null) {
                    // The cursor position is saved because changing the transformation method
                    // resets the selection.
                    int selectionEnd = editText.getSelectionEnd();
                    if (t3.q_2.d(passwordDelegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // A negative selectionEnd means there was no selection to restore.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }

                    TextInputLayout textInputLayout = passwordDelegate.a;
                    f2_2.m(textInputLayout, textInputLayout.t0, textInputLayout.v0);
                }
                break;
            default:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView defaultView = trackSelectionView.r;
                HashMap overrides = trackSelectionView.v;
                // The default view and view s both clear every override, with A set true and false
                // respectively.
                if (view == defaultView) {
                    trackSelectionView.A = true;
                    overrides.clear();
                } else if (view == trackSelectionView.s) {
                    trackSelectionView.A = false;
                    overrides.clear();
                } else {
                    trackSelectionView.A = false;
                    Object tag = view.getTag();
                    w2.s_2 trackInfo = (w2.s_2) tag;
                    I0_2 group = trackInfo.a;
                    l0_2 trackGroup = group.q;
                    v2.v_2 override = (v2.v_2) overrides.get(trackGroup);
                    int trackIndex = trackInfo.b;
                    if (override == null) {
                        // When multi-select is off, choosing a new group replaces any override on
                        // other groups.
                        if (!trackSelectionView.x && overrides.size() > 0) {
                            overrides.clear();
                        }

                        override = new v2.v_2(trackGroup, w3.I_2.q(Integer.valueOf(trackIndex)));
                        overrides.put(trackGroup, override);
                    } else {
                        ArrayList<Object> trackIndices = new ArrayList<>(override.q);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adaptive multi-selection within a group needs both w and the group's r
                        // flag.
                        boolean isAdaptiveAllowed = trackSelectionView.w && group.r;
                        boolean isMultiSelect = isAdaptiveAllowed || trackSelectionView.x && trackSelectionView.u.size() > 1;
                        // Unchecking a checked track is only allowed in multi-select; the last one
                        // removed drops the group's override.
                        if (isChecked && isMultiSelect) {
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                overrides.remove(trackGroup);
                            } else {
                                override = new v2.v_2(trackGroup, trackIndices);
                                overrides.put(trackGroup, override);
                            }
                        } else if (!isChecked) {
                            if (isAdaptiveAllowed) {
                                trackIndices.add(Integer.valueOf(trackIndex));
                                override = new v2.v_2(trackGroup, trackIndices);
                            } else {
                                // Without adaptive selection a new pick replaces the group's
                                // tracks, e.g. {2} becomes {3} instead of {2,3}.
                                override = new v2.v_2(trackGroup, w3.I_2.q(Integer.valueOf(trackIndex)));
                            }

                            overrides.put(trackGroup, override);
                        }
                    }
                }
                // Refreshes the view after every click in this branch.
                trackSelectionView.a();
        }
    }
}

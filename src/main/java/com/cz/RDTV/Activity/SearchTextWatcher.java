/*
 * Forwards search text to a list filter chosen by type. When an edit ends, type 0 filters
 * ChangeServerActivity's playlist adapter, type 1 the FilmsActivity movie grid and type 2 the
 * SeriesActivity series grid, while types 3 and 4 return at once. Other types fall through to a
 * cast of the target to TextInputLayout. onTextChanged only touches the target when type is 3,
 * casting it to SearchView.
 */
package com.cz.RDTV.Activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import app.browse.MovieGridAdapter;
import app.browse.PlaylistAdapter;
import callbacks.IndexedCallback;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Decides which class target must be; for every type but 4, a mismatch throws
     * ClassCastException once the text changes.
     */
    public final int type;
    public final Object target;

    public SearchTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private void noopEditable(Editable s) {}
    private void noopChangeB(int start, int before, int count, CharSequence s) {}
    private void noopChangeC(int start, int before, int count, CharSequence s) {}
    private void noopChangeD(int start, int before, int count, CharSequence s) {}
    private void noopChangeE(int start, int before, int count, CharSequence s) {}
    private void noopChangeF(int start, int before, int count, CharSequence s) {}
    private void noopChangeG(int start, int before, int count, CharSequence s) {}
    private void noopChangeH(int start, int before, int count, CharSequence s) {}
    private void noopChangeI(int start, int before, int count, CharSequence s) {}
    private void noopChangeJ(int start, int before, int count, CharSequence s) {}
    private void noopChangeK(int start, int before, int count, CharSequence s) {}
    private void noopChangeL(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                ChangeServerActivity changeServerActivity = (ChangeServerActivity) target;
                PlaylistAdapter playlistAdapter = changeServerActivity.playlistAdapter;
                // A null adapter, for example before the list is built, makes the edit do nothing.
                // Filter.filter does its work asynchronously, so the list updates after this
                // returns.
                if (playlistAdapter != null) {
                    playlistAdapter.filter.filter(s);
                    return;
                }
                return;
            case 1:
                FilmsActivity filmsActivity = (FilmsActivity) (target);
                MovieGridAdapter movieAdapter = filmsActivity.movieAdapter;
                if (movieAdapter != null) {
                    // The filter field is read as an IndexedCallback used as a Filter; a null
                    // filter skips filtering.
                    Filter callback = (IndexedCallback) movieAdapter.filter;
                    if (callback != null) {
                        callback.filter(s);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SeriesActivity seriesActivity = (SeriesActivity) (target);
                MovieGridAdapter seriesAdapter = seriesActivity.seriesAdapter;
                if (seriesAdapter != null) {
                    ((IndexedCallback) seriesAdapter.filter).filter(s);
                    return;
                }
                return;
            case 3:
                return;
            case 4:
                return;
        }
        // Types 5 and up reach this cast, which throws if target is not a TextInputLayout.
        TextInputLayout textInputLayout = (TextInputLayout) target;

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int type = this.type;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Types 0 to 2 filter only in afterTextChanged, which sees the final Editable.
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                // This cast throws ClassCastException if a type 3 watcher's target is not a
                // SearchView.
                SearchView searchView = ((SearchView) target);
                int visibility = 8;
                s.toString();
                searchView.getClass();

        }
    }
}

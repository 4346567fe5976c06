package com.cz.RDTV.Utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class TvGridLayoutManagerScrolling extends GridLayoutManager  {

    public TvGridLayoutManagerScrolling(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
    }


    /**
     * Focus moves by adapter position rather than by screen geometry. With 4 columns, pressing
     * down from position 5 focuses position 9.
     */
    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View nextFocusedView = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        // When the parent finds no next view, that result is returned as is and no index is
        // computed.
        if (nextFocusedView == null) return nextFocusedView;
        int focusPos = getPosition(focused);

        // If you want to emulate vertical linear layout...
        int indexChange = 0;

        if (getOrientation() == VERTICAL)
        {
            if (focusDirection == View.FOCUS_LEFT)
                indexChange = -1;
            else if (focusDirection == View.FOCUS_UP)
                indexChange = -getSpanCount();
            else if (focusDirection == View.FOCUS_RIGHT)
                indexChange = +1;
            else if (focusDirection == View.FOCUS_DOWN)
                indexChange = +getSpanCount();


        }
        // ... And horizontal
        else if (getOrientation() == HORIZONTAL)
        {
            if (focusDirection == View.FOCUS_LEFT)
                indexChange = -getSpanCount();
            else if (focusDirection == View.FOCUS_UP)
                indexChange = -1;
            else if (focusDirection == View.FOCUS_RIGHT)
                indexChange = +getSpanCount();
            else if (focusDirection == View.FOCUS_DOWN)
                indexChange = +1;


        }


        if (Math.abs(indexChange) == 1) // we are moving within line
        {
            // The column is computed but never used, so moves within a line are not clamped at row
            // edges.
            int focusColumn = focusPos % getSpanCount();
        }
        // When focusPos + indexChange is off the list or not laid out, q may return null.
        return findViewByPosition(focusPos + indexChange);
    }
}

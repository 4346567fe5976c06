/*
 * Grid layout manager that, once the superclass finds a focus target, picks its own target by
 * stepping from the focused item's position by one or by F, chosen from the arrow direction and
 * the value of p.
 */
package com.cz.RDTV.Utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import i0.G_2;
import i0.M_2;
import i0.T;

public class TvGridLayoutManagerScrolling extends GridLayoutManager  {

    public TvGridLayoutManagerScrolling(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
    }


    @Override
    public View O(View focused, int focusDirection, M_2 recycler, T state) {
        View nextFocusedView = super.O(focused, focusDirection, recycler, state);
        // When the superclass finds no view, null is returned as is and no step is applied.
        if (nextFocusedView == null) return nextFocusedView;
        int focusPos = G_2.D(focused);

        // If you want to emulate vertical linear layout...
        int indexChange = 0;

        // With p equal to VERTICAL, left and right step by one and up and down by F; HORIZONTAL
        // swaps the two. For example, with F of 4 and focused position 6, FOCUS_DOWN in the
        // vertical case gives 10.
        if (this.p == VERTICAL)
        {
            if (focusDirection == View.FOCUS_LEFT)
                indexChange = -1;
            else if (focusDirection == View.FOCUS_UP)
                indexChange = -F;
            else if (focusDirection == View.FOCUS_RIGHT)
                indexChange = +1;
            else if (focusDirection == View.FOCUS_DOWN)
                indexChange = +F;


        }
        // ... And horizontal
        else if (this.p == HORIZONTAL)
        {
            if (focusDirection == View.FOCUS_LEFT)
                indexChange = -F;
            else if (focusDirection == View.FOCUS_UP)
                indexChange = -1;
            else if (focusDirection == View.FOCUS_RIGHT)
                indexChange = +F;
            else if (focusDirection == View.FOCUS_DOWN)
                indexChange = +1;


        }


        if (Math.abs(indexChange) == 1) // we are moving within line
        {
            int focusColumn = focusPos % F;
        }
        // Any other direction leaves indexChange at 0, so the lookup is for the focused position
        // itself.
        return q(focusPos + indexChange);
    }
}

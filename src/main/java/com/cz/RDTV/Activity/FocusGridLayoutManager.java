/*
 * Moves D-pad focus between cells of a four-column grid of server items and nudges the list
 * vertically by 150 pixels as focus crosses a row edge. rowOffset carries a row counter from one
 * focus search to the next and is clamped to 0..count/4. Left and right moves return the
 * neighbouring cell when it is laid out; up, down and the other cases return null, so the default
 * focus search runs.
 */
package com.cz.RDTV.Activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



public final class FocusGridLayoutManager extends GridLayoutManager {
    public final ChangeServerActivity activity;
    public int focusedPosition;
    public int rowCount;
    public int rowOffset;

    public FocusGridLayoutManager(ChangeServerActivity activity) {
        super(activity, 4);
        this.activity = activity;
        rowCount = 0;
        rowOffset = 0;
    }

    // Moves focus left/right through the four-column grid and scrolls the list when a row edge is crossed
    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        int position = getPosition(focused);
        ChangeServerActivity serverActivity = activity;
        int count = serverActivity.itemList.size();
        focusedPosition = position;
        int rowCount2 = count / 4;
        rowCount = rowCount2;
        if (rowCount2 >= 0) {
            int scrollAmount = 0;
            if (direction == View.FOCUS_LEFT) {
                int nextPosition = position - 1;
                scrollAmount = -150;
                // For example, focus on 5 moving left gives 4, a column-0 cell, so rowOffset drops
                // and the upward scroll stays. From 6 with 10 items, 5 is not column 0 and 5 >=
                // rowCount 2, so there is no scroll.
                if (nextPosition % 4 == 0)
                    rowOffset--;
                else if (nextPosition < 0 || nextPosition >= rowCount2)
                    scrollAmount = 0;
            } else {
                if (direction == View.FOCUS_RIGHT) {
                    // From 3 or 7 the next cell starts a new row, so rowOffset rises and the list
                    // scrolls down.
                    if ((position + 1) % 4 == 0) {
                        rowOffset++;
                        scrollAmount = 150;
                    }
                }
            }
            int rowOffset2 = rowOffset;
            if (rowOffset2 < 0) {
                rowOffset = 0;
            } else {
                if (rowOffset2 > rowCount)
                    rowOffset = rowCount;
            }
            if (scrollAmount != 0) {
                int rowOffset1 = rowOffset;
                int row = rowOffset1 + 1;
                // Scrolling happens only when rowOffset is 0 or odd: offset 1 gives row 2 and
                // scrolls, while offset 2 gives row 3 and does not.
                if (row % 2 == 0) {
                    ((RecyclerView) serverActivity.binding.serviceList).smoothScrollBy(0, scrollAmount);
                } else if (row == 1) {
                    ((RecyclerView) serverActivity.binding.serviceList).smoothScrollBy(0, scrollAmount);
                }
            }
            StringBuilder stringBuilder = new StringBuilder("onInterceptFocusSearch: ").append(position).append(" count:").append(count).append(" rowCount:");
            Log.d("TAG", stringBuilder.append(rowCount).append(" rowPresent").append(rowOffset).toString());
        }
        int lastPos = count - 1;
        // Returning the focused view keeps focus on the last item instead of letting it leave the
        // grid.
        if (position == lastPos && direction == View.FOCUS_RIGHT) {
            return findViewByPosition(position);
        }
        if (direction == View.FOCUS_RIGHT) {
            if (position != lastPos && focusedPosition == position) {
                View v = findViewByPosition(position + 1);
                // If the neighbour is not laid out, the list scrolls to the current item and focus
                // stays where it is.
                if (v == null) {
                    ((RecyclerView) serverActivity.binding.serviceList).scrollToPosition(position);
                    return findViewByPosition(position);
                } else {
                    return v;
                }
            } else {
                return null;
            }
        } else {
            if (direction == View.FOCUS_LEFT) {
                // On the last item a left move returns null and falls back to the default search.
                if (position != lastPos && focusedPosition == position) {
                    View v = findViewByPosition(position - 1);
                    if (v == null) {
                        ((RecyclerView) serverActivity.binding.serviceList).scrollToPosition(position);
                        return findViewByPosition(position);
                    } else {
                        return v;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}

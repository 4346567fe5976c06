/*
 * Wraps ArrayAdapter in two behaviors chosen by which constructor runs: the List constructor sets
 * mode 0, whose views prefix each item's text with "Season " and paint it white, while the array
 * constructor sets mode 1, which keeps the default views but uses the position as item ID and
 * reports stable IDs. Every override branches on the final mode field and otherwise defers to
 * ArrayAdapter.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class SeasonSpinnerAdapter extends ArrayAdapter {
    public final int mode;

    public SeasonSpinnerAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.mode = 1;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                // In mode 0 the drop-down row is built with getView rather than getDropDownView,
                // so open and closed rows use the same layout resource.
                View row = super.getView(position, view, parent);
                TextView textView = (TextView) row.findViewById(android.R.id.text1);
                StringBuilder sb = new StringBuilder("Season ");
                // ArrayAdapter rebinds text1 from the item on every call, so a recycled row is not
                // prefixed twice; an item whose toString is 2 shows as Season 2.
                sb.append((Object) textView.getText().toString());
                textView.setText(sb.toString());
                textView.setTextColor(Color.WHITE);
                return row;
            default:
                return super.getDropDownView(position, view, parent);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 1:
                // Position as ID pairs with hasStableIds returning true in the same mode.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                View row = super.getView(position, view, parent);
                TextView textView = (TextView) row.findViewById(android.R.id.text1);
                StringBuilder sb = new StringBuilder("Season ");
                sb.append((Object) textView.getText().toString());
                textView.setText(sb.toString());
                textView.setTextColor(Color.WHITE);
                return row;
            default:
                return super.getView(position, view, parent);
        }
    }

    @Override
    public final boolean hasStableIds() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    public SeasonSpinnerAdapter(Context context, int resource, List list) {
        super(context, resource, list);
        this.mode = 0;
    }
}

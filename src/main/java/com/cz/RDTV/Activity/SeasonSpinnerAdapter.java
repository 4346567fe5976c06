package com.cz.RDTV.Activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Two behaviours picked by constructor: the List constructor sets mode 0, which prefixes each row
 * with "Season " in white text; the array constructor sets mode 1, which reports the position as a
 * stable item id.
 */
public final class SeasonSpinnerAdapter extends ArrayAdapter {
    public final int mode;

    public SeasonSpinnerAdapter(Context context, int i, int i2, Object[] objArr) {
        super(context, i, i2, objArr);
        this.mode = 1;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // Mode 0 builds drop-down rows with getView rather than the drop-down layout, so
                // the list and the closed spinner look alike.
                View view2 = super.getView(i, view, viewGroup);
                TextView textView = (TextView) view2.findViewById(android.R.id.text1);
                StringBuilder sb = new StringBuilder("Season ");
                // The label is the adapter item's own text, so an item "2" shows as "Season 2".
                sb.append((Object) textView.getText().toString());
                textView.setText(sb.toString());
                // -1 is the ARGB int for opaque white.
                textView.setTextColor(-1);
                return view2;
            default:
                return super.getDropDownView(i, view, viewGroup);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 1:
                // Position is used as the id, which is stable only while the array passed in does
                // not change order.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                View view2 = super.getView(i, view, viewGroup);
                TextView textView = (TextView) view2.findViewById(android.R.id.text1);
                StringBuilder sb = new StringBuilder("Season ");
                sb.append((Object) textView.getText().toString());
                textView.setText(sb.toString());
                textView.setTextColor(-1);
                return view2;
            default:
                return super.getView(i, view, viewGroup);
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

    public SeasonSpinnerAdapter(Context context, int i, List list) {
        super(context, i, list);
        this.mode = 0;
    }
}

package com.google.android.gms.internal.measurement;

import android.view.View;
import android.view.ViewGroup;

/**
 * R8 outline holder: finds a view by id below a layout root (what a view binding's bind() does).
 */
public final class J1_2 {

    private J1_2() {
    }

    // Searches the root's descendants depth first; the root itself is not a match. Returns null
    // when no descendant has the id, so bind code can report the missing view.
    public static View r(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            View found = r(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

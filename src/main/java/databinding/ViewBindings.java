package databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a layout root, as a view binding's bind() does.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    // Searches the root's descendants depth first; the root itself is not a match. Returns null
    // when no descendant has the id, so bind code can report the missing view.
    public static View findChildViewById(View root, int id) {
        // A plain view has no children, so it yields null even when its own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            // A child is tested before its descendants; with repeated ids, the first in this order
            // wins.
            if (child.getId() == id) {
                return child;
            }
            View found = findChildViewById(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

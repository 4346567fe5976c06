package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8 outline holder: opens a fragment transaction on the given manager.
 */
public final class Shortcuts {

    private Shortcuts() {
    }

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }
}

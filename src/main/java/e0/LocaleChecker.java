package e0;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8 outline holder: opens a fragment transaction on the given manager.
 */
public final class LocaleChecker {

    private LocaleChecker() {
    }

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static FragmentTransaction i(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }
}

package util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8 outline holder: fragment transactions and a three-part string builder.
 */
public final class LocaleChecker {

    private LocaleChecker() {
    }

    public static FragmentTransaction create(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}

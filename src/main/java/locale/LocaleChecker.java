package locale;

import androidx.fragment.app.Fragment;

import com.cz.RDTV.Utlis.SettingsHelper;

/**
 * Whether the saved app language is the given code.
 */
public final class LocaleChecker {

    private LocaleChecker() {
    }

    public static boolean isLocale(Fragment fragment, String language) {
        // Case-insensitive, so a saved "en" matches "EN".
        return SettingsHelper.getSelectedLanguage(fragment.getActivity()).equalsIgnoreCase(language);
    }
}

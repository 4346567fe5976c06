package com.cz.RDTV.Utlis;

/**
 * Reports one async outcome: the result string on success, or onError with no details.
 */
public interface ResultCallback {

    void onResult(String result);

    void onError();

    /**
     * The language dialog saved another language; the host handles it as a result.
     */
    default void onLanguageChanged(String language) {
        onResult(language);
    }

    /**
     * The language dialog closed on the language already in use; the host handles it as onError.
     */
    default void onSameLanguage() {
        onError();
    }

    /**
     * Runs a search for the text typed in the search dialog. Hosts without a search ignore it.
     */
    default void performSearch(String query) {
    }

    /**
     * The search dialog was closed without a search. Hosts without a search ignore it.
     */
    default void k() {
    }
}

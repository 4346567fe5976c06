package com.cz.RDTV.Utlis;

/**
 * Reports one async outcome: the result string on success, or onError with no details.
 */
public interface ResultCallback {

    void onResult(String result);

    void onError();

    /**
     * Runs a search for the text typed in the search dialog. Hosts without a search ignore it.
     */
    default void performSearch(String query) {
    }

    /**
     * The search dialog was closed without a search. Hosts without a search ignore it.
     */
    default void onSearchCancelled() {
    }
}

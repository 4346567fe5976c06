package com.cz.RDTV.Utlis;

/**
 * Reports one async outcome: the result string on success, or onError with no details.
 */
public interface ResultCallback {

    void onResult(String result);

    void onError();
}

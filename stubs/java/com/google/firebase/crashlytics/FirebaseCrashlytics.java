// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-report
// service no registry here serves. Its one caller (MainActivity.onCreate) records a caught
// exception; this stand-in writes it to the log instead of sending it anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Needs no FirebaseApp, which the real one requires.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        Log.e(TAG, "Recorded non-fatal exception", throwable);
    }
}

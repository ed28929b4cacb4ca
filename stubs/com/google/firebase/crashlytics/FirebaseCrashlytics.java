// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// there is no crash service, so each custom key is written to the Android log under this tag.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        // Real Crashlytics attaches keys to crash reports.
        Log.i(TAG, "setCustomKey " + key + "=" + value);
    }
}

// Stand-in for Firebase Crashlytics (firebase-crashlytics): it is not served here and reports to a Google server.
// Nothing reads the logged lines, so log drops them.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
    }
}

// Stand-in for Firebase Crashlytics (firebase-crashlytics): it is not served here and reports to a Google server.
// Logged lines are kept in this process.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> lines = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void log(String message) {
        lines.add(message);
    }

    /** The lines logged so far, oldest first. */
    public synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}

/*
 * Holds one static, mutable FirebaseAnalytics reference shared process-wide; nothing here
 * initializes it.
 */
package app.keyboard;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

    public static FirebaseAnalytics mFirebaseAnalytics;

}

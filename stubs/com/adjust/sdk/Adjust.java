// Stand-in for the Adjust SDK (ad attribution service; not served here). Nothing observes these calls,
// so their bodies are empty.
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}

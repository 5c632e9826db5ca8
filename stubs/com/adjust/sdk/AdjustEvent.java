// Stand-in for the Adjust SDK (ad attribution service; not served here): an event for Adjust.trackEvent.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }
}

// Stand-in for the Adjust SDK (ad attribution service; not served here): the configuration Adjust.onCreate takes.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }
}

package app.keyboard;

import android.os.Build;

import h.t.f_2;

public final class EmulatorDetector {
    /**
     * True if brand and device both match, or if any one of the later fingerprint, hardware,
     * model, manufacturer or product checks matches.
     */
    public static final boolean isEmulator() {
        // Both fields must match here; either one alone is not enough.
        if (f_2.n(Build.BRAND, "generic", false, 2) && f_2.n(Build.DEVICE, "generic", false, 2)) {
            return true;
        }
        if (f_2.n(Build.FINGERPRINT, "generic", false, 2)
                || f_2.n(Build.FINGERPRINT, "unknown", false, 2)
                || f_2.a(Build.HARDWARE, "goldfish", false, 2)
                || f_2.a(Build.HARDWARE, "ranchu", false, 2)
                || f_2.a(Build.MODEL, "google_sdk", false, 2)
                || f_2.a(Build.MODEL, "Emulator", false, 2)
                || f_2.a(Build.MODEL, "Android SDK built for x86", false, 2)
                || f_2.a(Build.MANUFACTURER, "Genymotion", false, 2)
                || f_2.a(Build.PRODUCT, "sdk_google", false, 2)
                || f_2.a(Build.PRODUCT, "google_sdk", false, 2)
                || f_2.a(Build.PRODUCT, "sdk", false, 2)
                || f_2.a(Build.PRODUCT, "sdk_x86", false, 2)
                || f_2.a(Build.PRODUCT, "vbox86p", false, 2)
                || f_2.a(Build.PRODUCT, "emulator", false, 2)
                || f_2.a(Build.PRODUCT, "simulator", false, 2)) {
            return true;
        }
        return false;
    }
}

/*
 * Guesses whether the app runs on an emulator by matching Build fields against known emulator
 * markers, returning true on the first hit.
 */
package app.keyboard;

import android.os.Build;

import kotlin.text.StringsKt;

public final class EmulatorDetector {
    public static final boolean isEmulator() {
        // Brand and device must both start with "generic"; either one alone does not count here.
        if (StringsKt.startsWith(Build.BRAND, "generic", false) && StringsKt.startsWith(Build.DEVICE, "generic", false)) {
            return true;
        }
        // All checks are case-sensitive, and because any PRODUCT containing "sdk" already matches,
        // the narrower "sdk_google" and "sdk_x86" tests never change the result.
        if (StringsKt.startsWith(Build.FINGERPRINT, "generic", false)
                || StringsKt.startsWith(Build.FINGERPRINT, "unknown", false)
                || StringsKt.contains(Build.HARDWARE, "goldfish", false)
                || StringsKt.contains(Build.HARDWARE, "ranchu", false)
                || StringsKt.contains(Build.MODEL, "google_sdk", false)
                || StringsKt.contains(Build.MODEL, "Emulator", false)
                || StringsKt.contains(Build.MODEL, "Android SDK built for x86", false)
                || StringsKt.contains(Build.MANUFACTURER, "Genymotion", false)
                || StringsKt.contains(Build.PRODUCT, "sdk_google", false)
                || StringsKt.contains(Build.PRODUCT, "google_sdk", false)
                || StringsKt.contains(Build.PRODUCT, "sdk", false)
                || StringsKt.contains(Build.PRODUCT, "sdk_x86", false)
                || StringsKt.contains(Build.PRODUCT, "vbox86p", false)
                || StringsKt.contains(Build.PRODUCT, "emulator", false)
                || StringsKt.contains(Build.PRODUCT, "simulator", false)) {
            return true;
        }
        // No marker matched, so the device is treated as physical hardware.
        return false;
    }
}

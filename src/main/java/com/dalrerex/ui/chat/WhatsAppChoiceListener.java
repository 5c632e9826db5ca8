/*
 * Turns the row picked in the chooser dialog into a package and launches it: row 0 opens
 * com.whatsapp, and every other row opens com.whatsapp.w4b.
 */
package com.dalrerex.ui.chat;

import android.content.DialogInterface;

public final class WhatsAppChoiceListener implements DialogInterface.OnClickListener {
    public final OpenWhatsAppLauncher launcher;

    public WhatsAppChoiceListener(OpenWhatsAppLauncher openWhatsAppLauncher) {
        this.launcher = openWhatsAppLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = i == 0 ? "com.whatsapp" : "com.whatsapp.w4b";
        this.launcher.launchWhatsApp(str);
    }
}

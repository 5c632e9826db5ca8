/*
 * Saves the launcher's number as a recent-chat PhoneRecord stamped with the current time, through
 * the presenter of the launcher's fragment; invoke makes it usable as a no-argument Kotlin
 * function.
 */
package com.dalrerex.ui.chat;

import app.model.PhoneRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class SaveRecentChatAction extends Lambda<Unit> implements Function0<Unit> {
    public final OpenWhatsAppLauncher launcher;

    public final void saveRecentChat() {
        PhoneRecord latestUsed = new PhoneRecord(null, null, null, 7, null);
        latestUsed.setPhone(this.launcher.phone);
        // The stored country code is a fixed string, not one taken from the number.
        latestUsed.setCountryCode("91");
        latestUsed.setDateTime(new Date());
        this.launcher.fragment.getPresenter().saveContact(latestUsed);
    }

    @Override
    public Unit invoke() {
        saveRecentChat();
        return Unit.INSTANCE;
    }

    public SaveRecentChatAction(OpenWhatsAppLauncher openWhatsAppLauncher) {
        super(0);
        this.launcher = openWhatsAppLauncher;
    }
}

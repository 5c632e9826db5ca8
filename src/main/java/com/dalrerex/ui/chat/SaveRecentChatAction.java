package com.dalrerex.ui.chat;

import app.model.PhoneRecord;

import h.l;
import h.p.b.a;
import h.p.c.i_2;

import java.util.Date;

public final class SaveRecentChatAction extends i_2 implements a<l> {
    public final OpenWhatsAppLauncher launcher;

    /**
     * Stores the launcher's number as a recent entry stamped with the current time. It is called
     * only after a launch intent was started without throwing.
     */
    public final void saveRecentChat() {
        PhoneRecord latestUsed = new PhoneRecord(null, null, null, 7, null);
        latestUsed.setPhone(this.launcher.phone);
        latestUsed.setCountryCode("91");
        latestUsed.setDateTime(new Date());
        this.launcher.fragment.getPresenter().saveContact(latestUsed);
    }

    @Override
    public l invoke() {
        saveRecentChat();
        return l.a;
    }

    public SaveRecentChatAction(OpenWhatsAppLauncher openWhatsAppLauncher) {
        super(0);
        this.launcher = openWhatsAppLauncher;
    }
}

/*
 * Opens a WhatsApp chat for one number in a given package, saves the number as a recent chat and
 * logs an analytics event. ChatsFragment builds one per dialNumber call and either calls
 * launchWhatsApp itself or passes the launcher to WhatsAppChoiceListener. invoke lets the launcher
 * also serve as a one-argument Kotlin function.
 */
package com.dalrerex.ui.chat;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;

import app.keyboard.AnalyticsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenWhatsAppLauncher extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChatsFragment fragment;
    public final String phone;

    public final void launchWhatsApp(String packageName) {
        if (packageName == null) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(PhoneNumberUtils.stripSeparators(this.phone));
        sb.append("@s.whatsapp.net");
        String jid = sb.toString();
        SaveRecentChatAction saveRecentChatAction = new SaveRecentChatAction(this);
        // The direct path targets the conversation activity by explicit component; any Throwable,
        // such as that activity being missing, moves on to the share fallback.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName(packageName, "com.whatsapp.Conversation"));
            intent.putExtra("jid", jid);
            this.fragment.startActivity(intent);
            // The recent chat is saved only after a startActivity call returns without throwing.
            saveRecentChatAction.saveRecentChat();
        } catch (Throwable e) {
            // Falls back to a share intent when the conversation screen can't be opened directly
            try {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", String.valueOf((char) 160));
                StringBuilder sb3 = new StringBuilder();
                sb3.append(PhoneNumberUtils.stripSeparators(this.phone));
                sb3.append("@s.whatsapp.net");
                intent2.putExtra("jid", sb3.toString());
                intent2.setPackage(packageName);
                this.fragment.startActivity(intent2);
                saveRecentChatAction.saveRecentChat();
            } catch (Throwable e1) {
                // When both paths fail, only a toast is shown and nothing is saved.
                Toast.makeText(this.fragment.getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            }
        }
        String phoneNumber = this.phone;
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phone");
            throw null;
        }
        // The open_whatsapp event with the number is logged whichever path was taken, even after a
        // failure.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        AnalyticsHolder.mFirebaseAnalytics.logEvent("open_whatsapp", bundle);
    }

    @Override
    public Unit invoke(String packageName) {
        launchWhatsApp(packageName);
        return Unit.INSTANCE;
    }

    public OpenWhatsAppLauncher(ChatsFragment chatsFragment, String phone) {
        super(1);
        this.fragment = chatsFragment;
        this.phone = phone;
    }
}

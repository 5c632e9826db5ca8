/*
 * View contract for the link screen, called by WhatsAppPresenterImpl; link methods receive
 * finished links, and showHistory can receive null when no store exists.
 */
package app.ui.share;

import app.dialog.base.MvpView;
import app.model.PhoneRecordDraft;

import java.util.List;

public interface WhatsAppView extends MvpView {
    void registerNumberField();

    void openChat(String link);

    void showLink(String link);

    void openSettings();

    void showHistory(List<? extends PhoneRecordDraft> history);

    void showInvalidNumber();

    void showShareApp();

    void copyLink();

    void shareLink(String link);
}

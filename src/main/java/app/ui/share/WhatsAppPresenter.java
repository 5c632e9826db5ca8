/*
 * Presenter contract for the link-sharing screen; callers pass the number, and onSendMessage also
 * takes the result of the caller's own validity check.
 */
package app.ui.share;

import app.presenter.ViewAttachable;

public interface WhatsAppPresenter<V extends WhatsAppView> extends ViewAttachable<V> {
    void clearHistory();

    void onSettings();

    void onNumberFieldReady();

    void onShareApp();

    void onCopyLink();

    void loadHistory();

    void onShowLink(String number);

    void onShareLink(String number);

    void onSendMessage(boolean isValid, String number);
}

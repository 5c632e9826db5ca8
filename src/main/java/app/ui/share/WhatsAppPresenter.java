package app.ui.share;

import app.presenter.ViewAttachable;

public interface WhatsAppPresenter<V extends WhatsAppView> extends ViewAttachable<V> {
    void clearHistory();

    void handleError();

    void handleLoadingEnd();

    void handleLoadingStart();

    void handleNoNumber();

    void loadHistory();

    void onOpenLink(String number);

    void onPreview(String number);

    /**
     * isValid comes from the caller; the presenter never checks the number itself.
     */
    void onSendMessage(boolean isValid, String number);
}

package app.ui.share;

import app.dialog.base.MvpView;
import app.model.PhoneRecordDraft;

import java.util.List;

public interface WhatsAppView extends MvpView {
    void hideLoading();

    void openChat(String link);

    void openLink(String link);

    void showError();

    /**
     * history may be null when the presenter has no repository.
     */
    void showHistory(List<? extends PhoneRecordDraft> history);

    void showInvalidNumber();

    void showLoading();

    void showNoNumber();

    void showPreview(String link);
}

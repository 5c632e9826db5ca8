/*
 * Presenter that turns link-screen actions into calls on the attached WhatsAppView and on the
 * ChatStore repository, both inherited from BasePresenter. Each method reads the field once into a
 * local and skips the call when it is null, so an action with no view or no store does nothing for
 * that part. The link methods build a link by appending the number to a fixed prefix, with no
 * encoding or validation. onSendMessage saves a draft before it opens the chat.
 */
package app.ui.share;

import app.model.PhoneRecordDraft;
import app.presenter.BasePresenter;
import app.repository.DataSource;
import app.repository.realm.ChatStore;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public final class WhatsAppPresenterImpl<V extends WhatsAppView> extends BasePresenter<V> implements WhatsAppPresenter<V> {
    public WhatsAppPresenterImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onCopyLink() {
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.copyLink();
        }
    }

    @Override
    public void onShareApp() {
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.showShareApp();
        }
    }

    @Override
    public void onNumberFieldReady() {
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.registerNumberField();
        }
    }

    @Override
    public void clearHistory() {
        ChatStore chatStore = repository;
        if (chatStore != null) {
            chatStore.clearRecent();
        }
    }

    @Override
    public void onSettings() {
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.openSettings();
        }
    }

    @Override
    public void onShowLink(String number) {
        // For a number such as 12345, the link is the prefix immediately followed by 12345.
        String link = "https://wa.me/" + number;
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.showLink(link);
        }
    }

    @Override
    public void loadHistory() {
        // With no store the view still gets showHistory(null), so the view has to accept a null
        // list.
        List list;
        ChatStore chatStore = repository;
        if (chatStore != null) {
            list = chatStore.getRecent();
        } else {
            list = null;
        }
        Timber.d("FROM PRESENTER " + list, new Object[0]);
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.showHistory(list);
        }
    }

    @Override
    public void onShareLink(String number) {
        String link = "https://wa.me/" + number;
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.shareLink(link);
        }
    }

    @Override
    public void onSendMessage(boolean isValid, String number) {
        Timber.d("number is " + number, new Object[0]);
        if (isValid) {
            PhoneRecordDraft phoneRecordDraft = new PhoneRecordDraft();
            phoneRecordDraft.setPhone(number);
            phoneRecordDraft.setDateTime(new Date());
            // The country code is always the fixed string "91", whatever number was entered.
            phoneRecordDraft.setCountryCode("91");
            ChatStore chatStore = repository;
            if (chatStore != null) {
                // If the store is null the draft is not saved, but the chat still opens below.
                chatStore.saveRecent(phoneRecordDraft);
            }
            String link = "https://wa.me/" + number;
            WhatsAppView whatsAppView = view;
            if (whatsAppView != null) {
                whatsAppView.openChat(link);
                return;
            }
            return;
        }
        // Invalid input saves nothing and builds no link, but the number is still logged above.
        WhatsAppView whatsAppView = view;
        if (whatsAppView != null) {
            whatsAppView.showInvalidNumber();
        }
    }
}

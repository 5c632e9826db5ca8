package app.contacts.presenter;

import app.model.PhoneRecord;
import app.presenter.ViewAttachable;

/**
 * Presenter for the contacts screen; V is the attached view that its actions call back
 * into.
 */
public interface ContactsPresenter<V extends CountryCodeHelper> extends ViewAttachable<V> {
    void clearContacts();

    void loadContacts();

    void onSettings();

    void onNumberFieldReady();

    void onShareApp();

    void onClearRecent();

    void onNumberChecked(boolean isValid, String number);

    void saveContact(PhoneRecord phoneRecord);
}

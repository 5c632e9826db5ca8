package app.contacts.presenter;

import app.model.PhoneRecord;
import app.presenter.ViewAttachable;

/**
 * Presenter for the contacts screen; V is the attached view that receives the notify and show
 * calls.
 */
public interface ContactsPresenter<V extends CountryCodeHelper> extends ViewAttachable<V> {
    void clearContacts();

    void loadContacts();

    void notifyError();

    void notifyHidden();

    void notifyLoading();

    void notifyMessage();

    void onNumberChecked(boolean isValid, String number);

    void saveContact(PhoneRecord phoneRecord);
}

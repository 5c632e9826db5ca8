/*
 * Presenter for the contacts screen that relays each user action either to the attached view or to
 * the repository, both fields inherited from BasePresenter. Every view-facing method reads view
 * once into a local and calls it only when it is non-null, so actions that arrive while no view is
 * attached are dropped. The repository calls in clearContacts and saveContact are made without a
 * null check.
 */
package app.contacts.presenter;

import app.model.PhoneRecord;
import app.presenter.BasePresenter;
import app.repository.DataSource;

import io.reactivex.Observable;

import timber.log.Timber;

public final class ContactsPresenterImpl<V extends CountryCodeHelper> extends BasePresenter<V> implements ContactsPresenter<V> {
    public ContactsPresenterImpl(DataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void onClearRecent() {
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.confirmClearRecent();
        }
    }

    @Override
    public void onShareApp() {
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.showShareApp();
        }
    }

    @Override
    public void onNumberFieldReady() {
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.registerNumberField();
        }
    }

    @Override
    public void clearContacts() {
        repository.clearChats();
    }

    @Override
    public void onSettings() {
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.openSettings();
        }
    }

    @Override
    public void saveContact(PhoneRecord phoneRecord) {
        repository.saveChat(phoneRecord);
    }

    /**
     * The caller decides validity. True dials the number, and false shows the invalid-number
     * message and ignores the number: (false, "123") only calls showInvalidNumber.
     */
    @Override
    public void onNumberChecked(boolean isValid, String number) {
        if (isValid) {
            CountryCodeHelper countryCodeHelper = view;
            if (countryCodeHelper != null) {
                countryCodeHelper.dialNumber(number);
            }
            return;
        }
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.showInvalidNumber();
        }
    }

    @Override
    public void loadContacts() {
        // The observable is handed to the view without being subscribed, so the log line prints
        // the observable's toString and not the records.
        Observable chats = repository.observeChats();
        Timber.d("FROM PRESENTER " + chats, new Object[0]);
        CountryCodeHelper countryCodeHelper = view;
        if (countryCodeHelper != null) {
            countryCodeHelper.showContacts(chats);
        }
    }
}

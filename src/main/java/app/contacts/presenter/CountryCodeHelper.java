/*
 * View contract for the contacts screen: ContactsPresenterImpl calls each method, and
 * DialClickListener calls dialNumber with a tapped record's phone.
 */
package app.contacts.presenter;

import app.dialog.base.MvpView;
import app.model.PhoneRecord;

import io.reactivex.Observable;

import java.util.List;

public interface CountryCodeHelper extends MvpView {
    void dialNumber(String number);

    void registerNumberField();

    void showContacts(Observable<List<PhoneRecord>> chats);

    void openSettings();

    void showInvalidNumber();

    void showShareApp();

    void confirmClearRecent();
}

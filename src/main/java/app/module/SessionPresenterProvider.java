/*
 * Forwards to the ContactsPresenterImpl provider and returns its result under the
 * ContactsPresenter interface, throwing NullPointerException on null. Construction happens in
 * SessionDataPresenterProvider, and with the memoized delegate both ActivitySubcomponent contacts
 * fields yield the same presenter.
 */
package app.module;

import app.contacts.presenter.ContactsPresenter;
import app.contacts.presenter.ContactsPresenterImpl;
import app.contacts.presenter.CountryCodeHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionPresenterProvider implements Provider<ContactsPresenter<CountryCodeHelper>> {
  private final ActivityModule activityModule;

  private final Provider<ContactsPresenterImpl<CountryCodeHelper>> presenterProvider;

  public SessionPresenterProvider(ActivityModule activityModule,
      Provider<ContactsPresenterImpl<CountryCodeHelper>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContactsPresenter<CountryCodeHelper> get() {
    ContactsPresenter<CountryCodeHelper> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

/*
 * Creates a new ContactsPresenterImpl, typed on CountryCodeHelper, from the shared DataSource on
 * each get(). DaggerAppComponent memoizes it per subcomponent, and SessionPresenterProvider
 * exposes that same instance as ContactsPresenter. A null repository fails inside
 * AppDataManagerProvider first.
 */
package app.module;

import app.contacts.presenter.ContactsPresenterImpl;
import app.contacts.presenter.CountryCodeHelper;
import app.repository.DataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionDataPresenterProvider implements Provider<ContactsPresenterImpl<CountryCodeHelper>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  public SessionDataPresenterProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ContactsPresenterImpl<CountryCodeHelper> get() {
    ContactsPresenterImpl<CountryCodeHelper> provided = new ContactsPresenterImpl<>(dataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

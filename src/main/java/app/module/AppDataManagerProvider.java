/*
 * Exposes the shared AppDataRepository under its DataSource interface. get() forwards to the
 * repository provider and throws NullPointerException if that yields null, so callers never
 * receive a null DataSource.
 */
package app.module;

import app.repository.AppDataRepository;
import app.repository.DataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataManagerProvider implements Provider<DataSource> {
  private final AppModule module;

  private final Provider<AppDataRepository> appDataManagerProvider;

  public AppDataManagerProvider(
      AppModule module, Provider<AppDataRepository> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataSource get() {
    // DaggerAppComponent gives this class a memoized repository provider, so repeated calls return
    // one object.
    DataSource provided = appDataManagerProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

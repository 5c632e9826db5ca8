/*
 * Constructs a SettingsPresenterImpl from the DataSource, ui scheduler and io scheduler, fetching
 * each from its provider on every get(). Each call makes a new presenter; DaggerAppComponent's
 * DoubleCheck wrapper keeps one per subcomponent, and LoginPresenterProvider exposes it as
 * SettingsPresenter.
 */
package app.module;

import app.repository.DataSource;
import app.settings.menu.SettingsPresenterImpl;
import app.settings.menu.SettingsView;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenterFactoryProvider implements Provider<SettingsPresenterImpl<SettingsView>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public LoginPresenterFactoryProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public SettingsPresenterImpl<SettingsView> get() {
    // The argument order is data source, ui scheduler, io scheduler. The two schedulers share a
    // type, so a swap would compile unnoticed. The DataSource is fetched first, so a null
    // repository fails before construction.
    SettingsPresenterImpl<SettingsView> provided = new SettingsPresenterImpl<>(dataManagerProvider.get(), uiThreadProvider.get(), ioThreadProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

/*
 * Forwards to the SettingsPresenterImpl provider and returns its result typed as the
 * SettingsPresenter interface, throwing NullPointerException on null. The delegate is memoized per
 * subcomponent, so interface and Impl fields yield the same settings presenter.
 */
package app.module;

import app.settings.menu.SettingsPresenter;
import app.settings.menu.SettingsPresenterImpl;
import app.settings.menu.SettingsView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenterProvider implements Provider<SettingsPresenter<SettingsView>> {
  private final ActivityModule activityModule;

  private final Provider<SettingsPresenterImpl<SettingsView>> presenterProvider;

  public LoginPresenterProvider(ActivityModule activityModule,
      Provider<SettingsPresenterImpl<SettingsView>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter<SettingsView> get() {
    SettingsPresenter<SettingsView> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

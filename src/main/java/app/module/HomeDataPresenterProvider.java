/*
 * Creates a new TemplatesPresenterImpl from the shared DataSource on each get().
 * DaggerAppComponent memoizes it per subcomponent, and HomePresenterProvider republishes that
 * instance as a TemplatesPresenter. Template presenters in different activities all receive the
 * same repository object.
 */
package app.module;

import app.messages.adapter.TemplatesPresenterImpl;
import app.messages.adapter.TemplatesView;
import app.repository.DataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDataPresenterProvider implements Provider<TemplatesPresenterImpl<TemplatesView>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  public HomeDataPresenterProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TemplatesPresenterImpl<TemplatesView> get() {
    TemplatesPresenterImpl<TemplatesView> provided = new TemplatesPresenterImpl<>(dataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

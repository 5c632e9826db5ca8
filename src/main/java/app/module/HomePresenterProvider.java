/*
 * Forwards to the TemplatesPresenterImpl provider and returns its result under the
 * TemplatesPresenter interface, throwing NullPointerException on null. HomeDataPresenterProvider
 * does the construction, so with the memoized delegate both ActivitySubcomponent template fields
 * yield one presenter object.
 */
package app.module;

import app.messages.adapter.TemplatesPresenter;
import app.messages.adapter.TemplatesPresenterImpl;
import app.messages.adapter.TemplatesView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenterProvider implements Provider<TemplatesPresenter<TemplatesView>> {
  private final ActivityModule activityModule;

  private final Provider<TemplatesPresenterImpl<TemplatesView>> presenterProvider;

  public HomePresenterProvider(ActivityModule activityModule,
      Provider<TemplatesPresenterImpl<TemplatesView>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplatesPresenter<TemplatesView> get() {
    TemplatesPresenter<TemplatesView> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

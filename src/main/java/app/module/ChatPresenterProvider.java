/*
 * Returns the LanguagePickerPresenterImpl from its delegate typed as the LanguagePickerPresenter
 * interface, rejecting null with NullPointerException. The delegate is memoized in
 * DaggerAppComponent, so views asking for the interface or for the Impl get the same object.
 */
package app.module;

import app.language.picker.LanguagePickerPresenter;
import app.language.picker.LanguagePickerPresenterImpl;
import app.language.picker.LanguagePickerView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPresenterProvider implements Provider<LanguagePickerPresenter<LanguagePickerView>> {
  private final ActivityModule activityModule;

  private final Provider<LanguagePickerPresenterImpl<LanguagePickerView>> presenterProvider;

  public ChatPresenterProvider(ActivityModule activityModule,
      Provider<LanguagePickerPresenterImpl<LanguagePickerView>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LanguagePickerPresenter<LanguagePickerView> get() {
    // No new object is made here; the interface result is the delegate's own instance.
    LanguagePickerPresenter<LanguagePickerView> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

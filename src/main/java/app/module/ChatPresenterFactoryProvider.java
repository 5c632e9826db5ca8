/*
 * Constructs a LanguagePickerPresenterImpl from three dependencies fetched on each get(): the
 * DataSource, the ui scheduler and the io scheduler. Every call makes a new presenter;
 * DaggerAppComponent wraps this provider in DoubleCheck, so one subcomponent keeps a single
 * instance. ChatPresenterProvider then exposes it under the interface.
 */
package app.module;

import app.language.picker.LanguagePickerPresenterImpl;
import app.language.picker.LanguagePickerView;
import app.repository.DataSource;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPresenterFactoryProvider implements Provider<LanguagePickerPresenterImpl<LanguagePickerView>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public ChatPresenterFactoryProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public LanguagePickerPresenterImpl<LanguagePickerView> get() {
    // The argument order is data source, ui scheduler, io scheduler. Both schedulers have type
    // Scheduler, so swapping the two providers would still compile but would run work on the wrong
    // threads.
    LanguagePickerPresenterImpl<LanguagePickerView> provided = new LanguagePickerPresenterImpl<>(dataManagerProvider.get(), uiThreadProvider.get(), ioThreadProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

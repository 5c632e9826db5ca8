/*
 * Supplies RxAndroid's AndroidSchedulers.mainThread(), which runs work on Android's main looper,
 * so presenters can deliver results to views on the UI thread. get() throws NullPointerException
 * if that call returns null.
 */
package app.module;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiThreadProvider implements Provider<Scheduler> {
  private final SchedulerModule schedulerModule;

  public UiThreadProvider(SchedulerModule schedulerModule) {
    this.schedulerModule = schedulerModule;
  }

  @Override
  public Scheduler get() {
    Scheduler provided = AndroidSchedulers.mainThread();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

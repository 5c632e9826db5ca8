/*
 * Supplies RxJava's Schedulers.io() scheduler, the cached thread pool meant for blocking I/O,
 * which presenters receive as their io argument. A null result would raise NullPointerException.
 */
package app.module;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IoThreadProvider implements Provider<Scheduler> {
  private final SchedulerModule schedulerModule;

  public IoThreadProvider(SchedulerModule schedulerModule) {
    this.schedulerModule = schedulerModule;
  }

  @Override
  public Scheduler get() {
    Scheduler provided = Schedulers.io();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

/*
 * Supplies the AppModule's Application as a Context. Each get() reads the public field again and
 * throws NullPointerException when it is null, for example when AppModule was constructed with
 * null.
 */
package app.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationProvider implements Provider<Context> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Application provided = module.application;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

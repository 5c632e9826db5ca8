/*
 * Holds the Application that ApplicationProvider hands out as the graph's Context.
 */
package app.module;

import android.app.Application;

public final class AppModule {
  public final Application application;

  public AppModule(Application application) {
      this.application = application;
  }
}

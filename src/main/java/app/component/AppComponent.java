/*
 * Application-wide graph contract: DaggerAppComponent implements it and opens a per-activity
 * subgraph for each ActivityModule it receives.
 */
package app.component;

import android.app.Application;

import app.module.ActivityModule;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    void inject(Application application);
    ActivityComponent activityComponent(ActivityModule activityModule);
}

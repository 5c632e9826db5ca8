/*
 * Per-activity graph type; DaggerAppComponent.ActivitySubcomponent implements it and holds the
 * presenter providers.
 */
package app.component;

public interface ActivityComponent {
}

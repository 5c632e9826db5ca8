/*
 * Stateless module; Builder.build creates one when none is supplied.
 */
package app.module;

public final class SchedulerModule {
}

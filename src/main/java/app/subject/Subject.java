/*
 * Base for subjects: an Observable that also accepts values as a Consumer.
 */
package app.subject;

public abstract class Subject<T> extends io.reactivex.Observable<T> implements io.reactivex.functions.Consumer<T> {}

package app.subject;

/**
 * Common base of ReplaySubject and PublishSubject; declares no members of its own.
 */
public abstract class Subject<T> extends g.b.d<T> implements g.b.m.b_2<T> {}

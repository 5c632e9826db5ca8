// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

/** What changed in an object, as a change listener is told. */
public interface ObjectChangeSet {
}

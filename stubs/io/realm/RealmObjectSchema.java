// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/** The schema of one class of an open Realm; the app's immutable form only extends it. */
public abstract class RealmObjectSchema {
    protected RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
    }
}

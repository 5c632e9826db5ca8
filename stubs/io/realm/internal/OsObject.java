// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

public class OsObject {
    /** Adds a row holding the primary key value and returns its key. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        return table.createRow(primaryKeyColumn, primaryKeyValue);
    }
}

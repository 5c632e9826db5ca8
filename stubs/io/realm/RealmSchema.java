// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import app.chats.RealmObjectMarker;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

public abstract class RealmSchema {
    private final BaseRealm realm;
    public final ColumnIndices columnIndices;

    /** Without given column indices they are read from the open Realm's schema. */
    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices != null ? columnIndices
                : new ColumnIndices(realm.configuration.getSchemaMediator(), realm.sharedRealm.schemaInfo);
    }

    public Table getTable(Class<? extends RealmObjectMarker> clazz) {
        return realm.sharedRealm.getTable(realm.configuration.getSchemaMediator().getTableName(clazz));
    }

    public void checkColumnInfo() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }
}

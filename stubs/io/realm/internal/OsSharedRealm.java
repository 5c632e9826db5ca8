// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** The data behind every Realm instance opened on one path: its tables and its write transaction. */
public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> open = new HashMap<>();

    public final OsSchemaInfo schemaInfo;
    private final Map<String, Table> tables = new HashMap<>();
    private boolean inTransaction;

    private OsSharedRealm(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        schemaInfo = new OsSchemaInfo(objectSchemaInfos);
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            tables.put(info.getClassName(), new Table(this, info));
        }
    }

    public static synchronized OsSharedRealm getInstance(String path, Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        OsSharedRealm sharedRealm = open.get(path);
        if (sharedRealm == null) {
            sharedRealm = new OsSharedRealm(objectSchemaInfos);
            open.put(path, sharedRealm);
        }
        return sharedRealm;
    }

    public Table getTable(String name) {
        return tables.get(name);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        for (Table table : tables.values()) {
            table.saveState();
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** Puts every table back as it was when the transaction began. */
    public void cancelTransaction() {
        for (Table table : tables.values()) {
            table.restoreState();
        }
        inTransaction = false;
    }
}

// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** Column index of each field of one model class in the open Realm. */
public abstract class ColumnInfo {
    private final Map<String, Long> indices;

    protected ColumnInfo(int mapSize) {
        indices = new HashMap<>(mapSize);
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getPropertyIndex(internalName);
        indices.put(javaName, index);
        return index;
    }

    public long getColumnIndex(String javaName) {
        Long index = indices.get(javaName);
        if (index == null) {
            throw new IllegalArgumentException("Field does not exist: " + javaName);
        }
        return index;
    }

    protected abstract void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst);
}

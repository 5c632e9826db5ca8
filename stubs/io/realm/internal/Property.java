// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import io.realm.RealmFieldType;

/** One persisted field: its name and type. */
public final class Property {
    private static final int NULLABLE = 64;

    final String name;
    final RealmFieldType type;

    private Property(String name, RealmFieldType type) {
        this.name = name;
        this.type = type;
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        return fieldType.ordinal() | (isRequired ? 0 : NULLABLE);
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        return Handles.put(new Property(name, RealmFieldType.values()[type & ~NULLABLE]));
    }
}

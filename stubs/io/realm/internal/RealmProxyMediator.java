// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import app.chats.RealmObjectMarker;

import io.realm.BaseRealm;
import io.realm.Realm;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Maps each model class to its proxy; the app's own mediator implements it for its classes. */
public abstract class RealmProxyMediator {
    public abstract Map<Class<? extends RealmObjectMarker>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmObjectMarker> clazz, OsSchemaInfo schemaInfo);

    /** A proxy of the class bound to the row. */
    public abstract <E extends RealmObjectMarker> E newInstance(Class<E> clazz, BaseRealm realm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue);

    public abstract void insert(Realm realm, Collection<? extends RealmObjectMarker> objects);

    public abstract void insertOrUpdate(Realm realm, RealmObjectMarker object, Map<RealmObjectMarker, Long> cache);

    public Set<Class<? extends RealmObjectMarker>> getModelClasses() {
        return getExpectedObjectSchemaInfoMap().keySet();
    }

    public String getTableName(Class<? extends RealmObjectMarker> clazz) {
        OsObjectSchemaInfo info = getExpectedObjectSchemaInfoMap().get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return info.getClassName();
    }
}

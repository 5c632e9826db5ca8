/*
 * Tells Realm which model classes the default module holds and sends each schema, column-info,
 * instantiation and insert request to the matching proxy class. Three classes are handled:
 * PhoneRecord through h0, PhoneRecordDraft through RecentLinksRealmProxy and LanguageMessage
 * through TemplateObjectRealmProxy. Any other class throws IllegalArgumentException. insert and
 * insertOrUpdate first pass objects through modelClass, because a managed object is a proxy
 * subclass of its model class.
 */
package io.realm;

import app.chats.RealmObjectMarker;
import app.chats.RecentLinksRealmProxy;
import app.chats.TemplateObjectRealmProxy;
import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;

import g.c.h0;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps the three model classes to their proxies, as Realm's annotation processor writes it for the
 * default module.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * A LinkedHashMap keeps insertion order, so the schema map lists the classes in the order the
     * static block adds them.
     */
    private static final Map<Class<? extends RealmObjectMarker>, OsObjectSchemaInfo> SCHEMA = new LinkedHashMap<>();

    static {
        SCHEMA.put(PhoneRecord.class, h0.expectedObjectSchemaInfo);
        SCHEMA.put(PhoneRecordDraft.class, RecentLinksRealmProxy.expectedObjectSchemaInfo);
        SCHEMA.put(LanguageMessage.class, TemplateObjectRealmProxy.expectedObjectSchemaInfo);
    }

    @Override
    public Map<Class<? extends RealmObjectMarker>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return SCHEMA;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmObjectMarker> clazz, OsSchemaInfo schemaInfo) {
        if (clazz.equals(PhoneRecord.class)) {
            return h0.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PhoneRecordDraft.class)) {
            return RecentLinksRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LanguageMessage.class)) {
            return TemplateObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    @Override
    public <E extends RealmObjectMarker> E newInstance(Class<E> clazz, BaseRealm realm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue) {
        // The proxy's constructor takes the realm, row and column info from the thread's context.
        BaseRealm.RealmThreadContext context = BaseRealm.THREAD_CONTEXT.get();
        try {
            // The context is set before construction and cleared in finally, so no realm or row
            // stays on the thread even when the class is unknown and the method throws.
            context.set(realm, row, columnInfo, acceptDefaultValue);
            if (clazz.equals(PhoneRecord.class)) {
                return clazz.cast(new h0());
            }
            if (clazz.equals(PhoneRecordDraft.class)) {
                return clazz.cast(new RecentLinksRealmProxy());
            }
            if (clazz.equals(LanguageMessage.class)) {
                return clazz.cast(new TemplateObjectRealmProxy());
            }
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        } finally {
            context.clear();
        }
    }

    /** Inserts every object through the insertList of the first object's class. */
    @Override
    public void insert(Realm realm, Collection<? extends RealmObjectMarker> objects) {
        // An empty collection returns before iterator().next(), which would throw
        // NoSuchElementException.
        if (objects.isEmpty()) {
            return;
        }
        // The cache is sized to the object count and handed to insertList to fill while it
        // inserts.
        Map<RealmObjectMarker, Long> cache = new HashMap<>(objects.size());
        // Only the first object's class chooses the proxy, so a mixed collection goes whole to
        // that one proxy's insertList.
        Class<?> clazz = modelClass(objects.iterator().next());
        if (clazz.equals(PhoneRecord.class)) {
            h0.insertList(realm, objects.iterator(), cache);
        } else if (clazz.equals(PhoneRecordDraft.class)) {
            RecentLinksRealmProxy.insertList(realm, objects.iterator(), cache);
        } else if (clazz.equals(LanguageMessage.class)) {
            TemplateObjectRealmProxy.insertList(realm, objects.iterator(), cache);
        } else {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmObjectMarker object, Map<RealmObjectMarker, Long> cache) {
        Class<?> clazz = modelClass(object);
        if (clazz.equals(PhoneRecord.class)) {
            h0.insertOrUpdate(realm, (PhoneRecord) object, cache);
        } else if (clazz.equals(PhoneRecordDraft.class)) {
            RecentLinksRealmProxy.insertOrUpdate(realm, (PhoneRecordDraft) object, cache);
        } else if (clazz.equals(LanguageMessage.class)) {
            TemplateObjectRealmProxy.insertOrUpdate(realm, (LanguageMessage) object, cache);
        } else {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }

    private static Class<?> modelClass(RealmObjectMarker object) {
        // A RealmObjectProxy instance is a generated subclass whose superclass is the model class;
        // for example, a RecentLinksRealmProxy object resolves to PhoneRecordDraft.
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }
}

// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import app.chats.RealmObjectMarker;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmObjectMarker {
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) this).realmGet$proxyState();
        state.realm.checkIfValid();
        state.row.getTable().removeRow(state.row.getIndex());
    }

    /** Unmanaged objects are always valid; a managed one while its Realm is open and its row exists. */
    public static boolean isValid(RealmObjectMarker object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        return state.row != null && !state.realm.isClosed() && state.row.isValid();
    }
}

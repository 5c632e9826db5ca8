// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import io.realm.ProxyState;

/** A model subclass whose getters and setters read and write a row. */
public interface RealmObjectProxy {
    void injectRealmContext();

    ProxyState<?> realmGet$proxyState();
}

// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import io.realm.internal.Row;

/** What a proxy is bound to: its Realm and row; setters write the row once construction is over. */
public final class ProxyState<E> {
    public boolean underConstruction = true;
    public boolean acceptDefaultValue;
    public BaseRealm realm;
    public Row row;

    public ProxyState(E model) {
    }
}

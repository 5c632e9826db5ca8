// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    /** Where the Realm would live on disk; it names the in-memory store. */
    public final String path;
    private final RealmProxyMediator schemaMediator;

    RealmConfiguration(String path, RealmProxyMediator schemaMediator) {
        this.path = path;
        this.schemaMediator = schemaMediator;
    }

    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public static class Builder {
        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public RealmConfiguration build() {
            File file = new File(BaseRealm.applicationContext.getFilesDir(), "default.realm");
            return new RealmConfiguration(file.getAbsolutePath(), new DefaultRealmModuleMediator());
        }
    }
}

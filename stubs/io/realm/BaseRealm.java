// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    static Context applicationContext;

    /** Realm, row and column info a proxy being created on this thread binds itself to. */
    public static final ThreadLocal<RealmThreadContext> THREAD_CONTEXT = new ThreadLocal<RealmThreadContext>() {
        @Override
        protected RealmThreadContext initialValue() {
            return new RealmThreadContext();
        }
    };

    public final RealmConfiguration configuration;
    final OsSharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration.path,
                configuration.getSchemaMediator().getExpectedObjectSchemaInfoMap().values());
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    public static final class RealmThreadContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
        }

        public void clear() {
            set(null, null, null, false);
        }
    }
}

// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import android.content.Context;

import app.chats.DefaultRealmSchema;
import app.chats.RealmObjectMarker;

import java.util.Collection;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    /** The schema of this open Realm: tables and the column indices of every model class. */
    public final RealmSchema objectSchema;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        objectSchema = new DefaultRealmSchema(this);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    /** Runs the transaction; if it throws, every change it made is rolled back. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        sharedRealm.beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            sharedRealm.cancelTransaction();
            throw e;
        }
        sharedRealm.commitTransaction();
    }

    public void insert(Collection<? extends RealmObjectMarker> objects) {
        checkIfValid();
        configuration.getSchemaMediator().insert(this, objects);
    }

    public <E extends RealmObjectMarker> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmObjectMarker> clazz) {
        checkIfValid();
        objectSchema.getTable(clazz).clear();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

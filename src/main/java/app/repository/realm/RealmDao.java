/*
 * Thin wrapper over one Realm instance that offers typed queries, full-table reads and
 * single-object inserts, each insert in its own transaction.
 */
package app.repository.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RealmDao {

    public final Realm realm;

    public RealmDao(Realm realm) {
        this.realm = realm;
    }

    public final <T extends RealmObject> List<T> findAll(Class<T> clazz) {
        // Runs a full query on each call; the list returned is the live RealmResults for every row
        // of the class.
        List<T> realmResults = this.realm.where(clazz).findAll();
        Intrinsics.checkExpressionValueIsNotNull(realmResults, "realm.where(clazz).findAll()");
        return realmResults;
    }

    public final void insert(RealmObject realmObject) {
        // Every insert runs through its own executeTransaction with a new InsertTransaction.
        realm.executeTransaction(new InsertTransaction(realmObject));
    }

    public final <T extends RealmObject> RealmQuery<T> where(Class<T> clazz) {
        // Returns an open query for callers to add conditions, sorting or aggregates such as max.
        RealmQuery<T> query = this.realm.where(clazz);
        Intrinsics.checkExpressionValueIsNotNull(query, "realm.where(clazz)");
        return query;
    }
}

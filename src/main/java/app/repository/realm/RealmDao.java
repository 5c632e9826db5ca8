package app.repository.realm;

import app.chats.c0;
import g.c.n0.r;
import app.chats.q;
import app.chats.y;
import app.chats.z;

import h.p.c.h_2;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

/**
 * Thin helper bound to one Realm session; every query and insert goes through that session.
 */
public final class RealmDao {

    public final q realm;

    public RealmDao(q realm) {
        this.realm = realm;
    }

    // Equivalent of realm.where(clazz).findAll()
    public final <T extends z> List<T> findAll2(Class<T> clazz) {
        OsResults osResults;
        q realmSession = this.realm;
        realmSession.o();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery = null;
        // Only classes assignable to y get a table query; any other class passes a null query on.
        if (y.class.isAssignableFrom(clazz)) {
            Table table = realmSession.n.b(clazz).c;
            long nativeWhere = table.nativeWhere(table.e);
            tableQuery = new TableQuery(table.f, table, nativeWhere);
        }
        realmSession.o();
        // With no action set on d, results come from OsResults.a; otherwise r.c builds them.
        g.c.n0.w.a defaultAction = g.c.n0.w.a.d;
        if (defaultAction.a == null) {
            osResults = OsResults.a(realmSession.h, tableQuery, descriptorOrdering);
        } else {
            osResults = r.c(realmSession.h, tableQuery, descriptorOrdering, defaultAction);
        }
        c0 realmResults = new c0<>(realmSession, osResults, clazz);
        realmResults.d();
        h_2.b(realmResults, "realm.where(clazz).findAll()");
        return realmResults;
    }

    public final void insert(z realmObject) {
        // Every insert runs through its own call to K with a new InsertTransaction.
        realm.K(new InsertTransaction(realmObject));
    }

    public final <T extends z> RealmQuery<T> where(Class<T> clazz) {
        q realmSession = this.realm;
        realmSession.o();
        RealmQuery<T> query = new RealmQuery<>(realmSession, clazz);
        h_2.b(query, "realm.where(clazz)");
        return query;
    }
}

package app.repository.realm;

import app.model.PhoneRecord;

import app.chats.c0;
import g.c.n0.r;
import app.chats.q;
import app.chats.y;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

/**
 * Deletes every PhoneRecord; it is passed to K so the delete runs inside a transaction.
 */
public final class ClearChatsTransaction implements q.a {
    public static final ClearChatsTransaction instance = new ClearChatsTransaction();

    @Override
    public final void a(q realm) {

        realm.o();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery = null;
        // Only classes assignable to y get a table query.
        if (y.class.isAssignableFrom(PhoneRecord.class)) {
            Table table = realm.n.b(PhoneRecord.class).c;
            long nativeWhere = table.nativeWhere(table.e);
            tableQuery = new TableQuery(table.f, table, nativeWhere);
        }
        realm.o();
        g.c.n0.w.a result = g.c.n0.w.a.d;
        c0 realmResults = new c0(realm, result.a == null ? OsResults.a(realm.h, tableQuery, descriptorOrdering) : r.c(realm.h, tableQuery, descriptorOrdering, result), PhoneRecord.class);
        realmResults.d();
        realmResults.e.o();
        // The native clear is skipped when there are no records.
        if (realmResults.size() > 0) {
            OsResults.nativeClear(realmResults.h.e);
        }
    }
}

package app.repository.realm;

import app.model.PhoneRecordDraft;

import app.chats.q;

import io.realm.internal.Table;

/**
 * Removes every draft at once by clearing its whole table.
 */
public final class ClearRecentTransaction implements q.a {
    public static final ClearRecentTransaction instance = new ClearRecentTransaction();

    @Override
    public final void a(q realm) {

        realm.o();
        // Clearing a whole table is refused on partially synchronized Realms, which get the
        // IllegalStateException below.
        if (!realm.h.isPartial()) {
            boolean partial = realm.h.isPartial();
            Table table = realm.n.c(PhoneRecordDraft.class);
            table.a();
            table.nativeClear(table.e, partial);
            return;
        }
        throw new IllegalStateException("This API is not supported by partially synchronized Realms. Either unsubscribe using 'Realm.unsubscribeAsync()' or delete the objects using a query and 'RealmResults.deleteAllFromRealm()'");
    }
}

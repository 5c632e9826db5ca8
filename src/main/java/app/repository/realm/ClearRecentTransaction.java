/*
 * Transaction that empties the PhoneRecordDraft table in one step.
 */
package app.repository.realm;

import app.model.PhoneRecordDraft;

import io.realm.Realm;

public final class ClearRecentTransaction implements Realm.Transaction {
    public static final ClearRecentTransaction instance = new ClearRecentTransaction();

    @Override
    public final void execute(Realm realm) {

        // Fails first if this Realm instance is already closed, before any delete.
        realm.checkIfValid();
        realm.delete(PhoneRecordDraft.class);
    }
}

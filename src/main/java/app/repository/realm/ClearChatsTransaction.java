package app.repository.realm;

import app.model.PhoneRecord;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Deletes every PhoneRecord; it is passed to executeTransaction so the delete runs inside a transaction.
 */
public final class ClearChatsTransaction implements Realm.Transaction {
    public static final ClearChatsTransaction instance = new ClearChatsTransaction();

    @Override
    public final void execute(Realm realm) {

        realm.checkIfValid();
        RealmResults<PhoneRecord> realmResults = realm.where(PhoneRecord.class).findAll();
        // deleteAllFromRealm is skipped when there are no records.
        if (realmResults.size() > 0) {
            realmResults.deleteAllFromRealm();
        }
    }
}

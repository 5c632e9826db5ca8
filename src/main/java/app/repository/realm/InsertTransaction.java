/*
 * Transaction that inserts or updates the one RealmObject it holds, through the schema mediator of
 * the Realm it runs in.
 */
package app.repository.realm;

import app.chats.RealmObjectMarker;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;

public final class InsertTransaction implements Realm.Transaction {
  public final RealmObject realmObject;

  @Override
  public final void execute(Realm executeTransaction) {

        RealmObject object = realmObject;

        // The transaction check comes before the null check, so a null object passed outside a
        // transaction reports IllegalStateException, not IllegalArgumentException.
        if (!executeTransaction.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        // A fresh, empty map on each call, so nothing carries over from one insert to the next.
        HashMap<RealmObjectMarker, Long> hashMap = new HashMap<>();
        // Insert or update: a row with the same primary key is reused, not refused.
        executeTransaction.configuration.getSchemaMediator().insertOrUpdate(executeTransaction, object, hashMap);
  }

  public InsertTransaction(RealmObject realmObject) {
    this.realmObject = realmObject;
  }
}

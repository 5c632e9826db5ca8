package app.repository.realm;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Passed to executeTransaction so the delete runs inside a transaction; removes only the given object.
 */
public final class DeleteObjectTransaction implements Realm.Transaction {
  public final RealmObject realmObject;

  @Override
  public final void execute(Realm executeTransaction) {
    realmObject.deleteFromRealm();
  }

  public DeleteObjectTransaction(RealmObject realmObject) {
    this.realmObject = realmObject;
  }
}

package app.repository.realm;

import app.chats.q;
import app.chats.z;

import java.util.HashMap;

public final class InsertTransaction implements q.a {
  public final z realmObject;

  @Override
  public final void a(q executeTransaction) {

        z object = realmObject;

        // This is checked before the null check, so a call outside a transaction fails first, even
        // for a null object.
        if (!executeTransaction.I()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        // Each insert gets a new, empty map.
        HashMap hashMap = new HashMap();
        executeTransaction.f.j.i(executeTransaction, object, hashMap);
  }

  public InsertTransaction(z realmObject) {
    this.realmObject = realmObject;
  }
}

package app.repository.realm;

import app.chats.q;
import app.chats.z;

/**
 * Passed to K so the delete runs inside a transaction; removes only the given object.
 */
public final class DeleteObjectTransaction implements q.a {
  public final z realmObject;

  @Override
  public final void a(q executeTransaction) {
    realmObject.deleteFromRealm();
  }

  public DeleteObjectTransaction(z realmObject) {
    this.realmObject = realmObject;
  }
}

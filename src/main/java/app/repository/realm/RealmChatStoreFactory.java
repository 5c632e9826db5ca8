/*
 * Provider that constructs a new RealmChatStore, and so opens a Realm instance, on every get call.
 */
package app.repository.realm;

import android.content.Context;

import javax.inject.Provider;

public final class RealmChatStoreFactory implements Provider {
  public final Provider<Context> contextProvider;

  public RealmChatStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new RealmChatStore(contextProvider.get());
  }
}

/*
 * Publishes the RealmChatStore from its delegate under the ChatStore interface that
 * AppDataRepositoryFactory consumes; a null from the delegate becomes a NullPointerException. The
 * delegate is memoized, so every ChatStore request returns one store.
 */
package app.module;

import app.repository.realm.ChatStore;
import app.repository.realm.RealmChatStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefRealmRepoProvider implements Provider<ChatStore> {
  private final AppModule module;

  private final Provider<RealmChatStore> prefRealmRepoProvider;

  public PrefRealmRepoProvider(
      AppModule module, Provider<RealmChatStore> prefRealmRepoProvider) {
    this.module = module;
    this.prefRealmRepoProvider = prefRealmRepoProvider;
  }

  @Override
  public ChatStore get() {
    ChatStore provided = prefRealmRepoProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

/*
 * Provider that builds a new AppDataRepository on every get call, pulling the Context,
 * LanguageSource and ChatStore from their own providers at that moment. It caches nothing itself,
 * so each call yields a separate repository.
 */
package app.repository;

import android.content.Context;

import app.repository.realm.ChatStore;
import app.repository.realm.LanguageSource;

import javax.inject.Provider;

public final class AppDataRepositoryFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<LanguageSource> preferencesProvider;
  public final Provider<ChatStore> chatStoreProvider;

  public AppDataRepositoryFactory(Provider<Context> contextProvider, Provider<LanguageSource> preferencesProvider, Provider<ChatStore> chatStoreProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatStoreProvider = chatStoreProvider;
  }

  @Override
  public Object get() {
    return new AppDataRepository(contextProvider.get(), preferencesProvider.get(), chatStoreProvider.get());
  }
}

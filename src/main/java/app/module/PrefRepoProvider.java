/*
 * Publishes the PreferenceLanguageSource from its delegate under the LanguageSource interface that
 * AppDataRepositoryFactory consumes. A null from the delegate becomes a NullPointerException, and
 * memoization keeps a single language source.
 */
package app.module;

import app.repository.realm.LanguageSource;
import app.repository.realm.PreferenceLanguageSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefRepoProvider implements Provider<LanguageSource> {
  private final AppModule module;

  private final Provider<PreferenceLanguageSource> prefRepoProvider;

  public PrefRepoProvider(
      AppModule module, Provider<PreferenceLanguageSource> prefRepoProvider) {
    this.module = module;
    this.prefRepoProvider = prefRepoProvider;
  }

  @Override
  public LanguageSource get() {
    LanguageSource provided = prefRepoProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

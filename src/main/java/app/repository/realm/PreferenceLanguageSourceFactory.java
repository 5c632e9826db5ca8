/*
 * Provider that builds a new PreferenceLanguageSource on each get call, from the Context its
 * provider returns at that time.
 */
package app.repository.realm;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceLanguageSourceFactory implements Provider {
  public final Provider<Context> contextProvider;

  public PreferenceLanguageSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new PreferenceLanguageSource(contextProvider.get());
  }
}

/*
 * Reads the language setting from the app's default SharedPreferences, which are resolved once at
 * construction and held for the object's life.
 */
package app.repository.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PreferenceLanguageSource implements LanguageSource {
    public final Context context;
    public final SharedPreferences preferences;

    @Inject
    public PreferenceLanguageSource(Context context) {
        // A null Context fails with NullPointerException before any preference lookup.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        this.preferences = defaultSharedPreferences;
    }

    @Override
    public String getLanguage() {
        // Returns an empty string when the key is unset; getString throws ClassCastException if a
        // non-string value was stored under it.
        return this.preferences.getString("language_key", "");
    }
}

/*
 * Picks the UI language from the stored "language_key" preference, seeding it from the system
 * locale on first use, and builds a Context whose resources follow that language. wrapContext
 * chains getLanguage into createLocalizedContext, and getLanguage may call saveLanguage, so a read
 * can also persist a value. The Language enum maps each supported code to the string resource
 * naming it, and any other code resolves to ENGLISH.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.StringRes;

import com.wtsappyy.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleManager {
    /**
     * Each constant pairs a display-name string resource with the code compared against the stored
     * value; codes must stay distinct for getLanguage to return a match.
     */
    public enum Language {
        ENGLISH(R.string.en, "en"),
        ARABIC(R.string.ar, "ar"),
        URDU(R.string.ur, "ur"),
        FRENCH(R.string.fr, "fr"),
        HINDI(R.string.hi, "hi"),
        SPANISH(R.string.es, "es"),
        AFRIKAANS(R.string.af, "af"),
        CHINESE(R.string.zh, "zh"),
        DUTCH(R.string.nl, "nl"),
        GERMAN(R.string.de, "de"),
        INDONESIAN(R.string.indonesian, "in"),
        ITALIAN(R.string.it, "it"),
        MALAY(R.string.ms, "ms"),
        POLISH(R.string.pl, "pl"),
        PORTUGUESE(R.string.pt, "pt"),
        ROMANIAN(R.string.ro, "ro"),
        RUSSIAN(R.string.ru, "ru"),
        TURKISH(R.string.tr, "tr");

        public static final Companion companion = new Companion(
                (DefaultConstructorMarker) null);
        public final String code;
        public final int nameRes;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }

        private Language(@StringRes int nameRes, String code) {
            this.nameRes = nameRes;
            this.code = code;
        }
    }

    /**
     * Resolves the current language: a stored "de" yields GERMAN, while a system locale of "ja" is
     * saved as "ja" and then falls back to ENGLISH on this and every later call.
     */
    public static final Language getLanguage(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        String string = defaultSharedPreferences.getString("language_key", "");
        // An empty stored value counts as missing, so it also triggers the system-locale lookup.
        if (string != null && string.length() == 0) {
            string = null;
        }
        // No stored language yet: take the system one and remember it
        if (string == null) {
            // API 24 and above expose a locale list, of which the first entry is used; older
            // versions read the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                Configuration configuration = resources.getConfiguration();
                Intrinsics.checkExpressionValueIsNotNull(configuration, "context.resources.configuration");
                Locale locale = configuration.getLocales().get(0);
                Intrinsics.checkExpressionValueIsNotNull(locale, "context.resources.configuration.locales[0]");
                string = locale.getLanguage();
            } else {
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                Locale locale = resources.getConfiguration().locale;
                Intrinsics.checkExpressionValueIsNotNull(locale, "context.resources.configuration.locale");
                string = locale.getLanguage();
            }
            Intrinsics.checkExpressionValueIsNotNull(string, "language");
            // Saving the system language even when unsupported means later system-locale changes
            // are ignored while this preference holds a value.
            saveLanguage(context, string);
        }
        // The code must match exactly one language, otherwise English is used
        Language language = null;
        boolean found = false;
        for (Language candidate : Language.values()) {
            if (Intrinsics.areEqual(candidate.code, string)) {
                // A second match clears the result and stops the loop, so an ambiguous code ends
                // in the ENGLISH fallback.
                if (found) {
                    language = null;
                    break;
                }
                found = true;
                language = candidate;
            }
        }
        return language != null ? language : Language.ENGLISH;
    }

    @SuppressLint({"ApplySharedPref"})
    public static final void saveLanguage(Context context, String str) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "lang");
            throw null;
        }
        // apply() writes to disk asynchronously, but the in-memory preferences return the new
        // value to the next getLanguage call at once.
        edit.putString("language_key", str).apply();
    }

    public static final Context wrapContext(Context context) {
        return createLocalizedContext(context, getLanguage(context));
    }

    public static final Context createLocalizedContext(Context context, Language language) {
        // Only the language code is used, so any region or script from the system locale is
        // dropped.
        Locale locale = new Locale(language.code);
        // This also changes the JVM-wide default locale, which affects Locale-sensitive formatting
        // elsewhere in the process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "res");
        Configuration configuration = resources.getConfiguration();
        // Copying the configuration leaves the passed context's own Resources unchanged; only the
        // returned context carries the new locale.
        Configuration configuration2 = new Configuration(configuration);
        configuration2.setLocale(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration2);
        Intrinsics.checkExpressionValueIsNotNull(createConfigurationContext, "contextChange.createConfigurationContext(config)");
        return createConfigurationContext;
    }
}

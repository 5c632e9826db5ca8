/*
 * Shows the language list and applies a pick. onCreate takes the presenter from the activity
 * subcomponent's provider, attaches this view to it and binds it to the layout. showLanguages
 * fills the RecyclerView with an adapter built from the current language and a selection handler.
 * A pick stores the code, sets the JVM default locale, starts MainActivity and finishes this
 * screen.
 */
package com.dalrerex.ui.settings.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LanguagesBinding;
import app.component.DaggerAppComponent;
import app.dialog.base.BaseActivity;
import app.language.picker.LanguageAdapter;
import app.language.picker.LanguagePickerPresenter;
import app.language.picker.LanguagePickerView;
import app.keyboard.LocaleManager;

import com.dalrerex.ui.MainActivity;
import com.wtsappyy.R;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LanguageActivity extends BaseActivity implements LanguagePickerView {
    /**
     * Maps a view id to the View found for it, created lazily on first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void close() {
        this.finish();
    }

    private final class LanguageSelectionHandler implements Function1<LocaleManager.Language, Unit> {
        @Override
        public Unit invoke(LocaleManager.Language language) {
            LanguageActivity activity = LanguageActivity.this;
            Timber.d("SELECTED LANG " + language);

            String code = language.code;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // Stored under "language_key" in the default preferences; apply writes asynchronously,
            // so the write may still be pending when MainActivity starts.
            preferences.edit().putString("language_key", code).apply();

            // The locale comes from the language code alone, so a code such as "ar" yields a
            // locale with no country.
            Locale locale = new Locale(language.code);
            Locale.setDefault(locale);
            Resources resources = activity.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            activity.createConfigurationContext(configuration);

            Intent i = new Intent(activity, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // removed, and finish then closes this screen as well.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
            activity.finish();
            // Function1 requires a return value, so Unit.INSTANCE stands in for none.
            return Unit.INSTANCE;
        }
    }

    @Override
    public void showLanguages() {
        // The adapter gets the current language from LocaleManager and the handler that runs on
        // each pick.
        LanguageAdapter languageAdapter = new LanguageAdapter(LocaleManager.getLanguage(this), new LanguageSelectionHandler());
        int languagesRV = R.id.languagesRV;
        // Views looked up once are kept in the cache
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The first call does findViewById and caches the result; later calls return the cached
        // view.
        View view = (View) this._$_findViewCache.get(languagesRV);
        if (view == null) {
            view = this.findViewById(languagesRV);
            this._$_findViewCache.put(languagesRV, view);
        }

        // The cast assumes the languagesRV view is a RecyclerView.
        RecyclerView languagesList = (RecyclerView) view;
        languagesList.setHasFixedSize(true);
        languagesList.setAdapter(languageAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        // The presenter is taken from the provider before attachView and the binding below, which
        // both need it non-null.
        this.presenter = ((DaggerAppComponent.ActivitySubcomponent) this.getController()).languagePresenterProvider.get();
        LanguagesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_language_settings);
        presenter.attachView(this);
        binding.setLanguageModel(presenter);
    }

    @Inject
    public LanguagePickerPresenter<LanguagePickerView> presenter;

}

/*
 * Tests the settings screen. Each row is clicked through its data binding, and the next intent it
 * starts is read. Links to web pages and the store are `ACTION_VIEW` data strings, sharing is a
 * chooser wrapping text, and the language row opens `LanguageActivity`. The stored "language_key"
 * decides the code shown in the title and the language path in the web links.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static com.wtsappyy.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsBindingImpl;

import com.dalrerex.ui.settings.language.LanguageActivity;
import com.dalrerex.ui.settings.mainSettings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Language code in the title, the version, and each of the six rows' intent or screen. */
    @Test
    public void rowsOpenTheirPages() {
        SettingsActivity settings = start(SettingsActivity.class);
        SettingsBindingImpl rows = binding(settings);
        // With nothing stored, the title shows "en".
        assertEquals("en", rows.titleLabel.getText().toString());
        // The version line is the `version` string formatted with "1.5".
        assertEquals(app().getString(R.string.version, "1.5"), rows.appInfoText.getText().toString());
        assertEquals("https://www.company.example/privacy-policy", view(settings, rows.privacyRow));
        assertEquals("https://www.company.example/", view(settings, rows.howToUseRow));
        assertEquals("market://details?id=com.wtsappyy", view(settings, rows.rateRow));
        Intent share = click(settings, rows.shareRow);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text is the share message, a newline, then the short app link.
        assertEquals(app().getString(R.string.wtsappy_share_message) + "\nhttp://short.example/app",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(LanguageActivity.class.getName(), click(settings, rows.languageRow).getComponent().getClassName());
        rows.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    /** With Arabic stored, the title says "ar" and the privacy page and website open their Arabic paths. */
    @Test
    public void arabicOpensArabicPages() {
        // `commit()` rather than `apply()` writes the value at once, before the activity reads it
        // at start.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("language_key", "ar").commit();
        SettingsActivity settings = start(SettingsActivity.class);
        SettingsBindingImpl rows = binding(settings);
        assertEquals("ar", rows.titleLabel.getText().toString());
        assertEquals("https://www.company.example/ar/privacy-policy", view(settings, rows.privacyRow));
        assertEquals("https://www.company.example//ar", view(settings, rows.howToUseRow));
    }

    /**
     * Finds the screen's binding through one view inside its layout, then reaches the rows through
     * the binding's fields.
     */
    private static SettingsBindingImpl binding(SettingsActivity settings) {
        return DataBindingUtil.findBinding(settings.findViewById(R.id.settingsAppInfo));
    }

    /**
     * Clicks a row, requires an `ACTION_VIEW` intent and returns its URI as a string.
     */
    private static String view(SettingsActivity settings, View row) {
        Intent intent = click(settings, row);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Returns the intent the click started, or null if it started none. Callers then throw on the
     * null when they read it.
     */
    private static Intent click(SettingsActivity settings, View row) {
        row.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }
}

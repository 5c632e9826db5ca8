/*
 * Checks the language picker from start to finish. The list shows one row per `Language` value in
 * enum order, with only English ticked. Tapping French stores the code under "language_key",
 * finishes the picker and starts `MainActivity` as a new, cleared task. The test then starts
 * `MainActivity` from that same intent and checks that both the locale and the templates tab are
 * in French.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static com.wtsappyy.Screens.idle;
import static com.wtsappyy.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.LocaleManager.Language;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.settings.language.LanguageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 1100dp-tall screen leaves room for all 18 rows. A RecyclerView only lays out the rows that
 * fit, and `getChildCount` counts only laid-out rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1100dp")
public class LanguageTest {
    /** 18 languages ticked on the current one; French picked is stored and the main screen restarts in French. */
    @Test
    public void pickingFrenchRestartsInFrench() {
        LanguageActivity picker = start(LanguageActivity.class);
        RecyclerView list = picker.findViewById(R.id.languagesRV);
        assertEquals(18, list.getChildCount());
        for (int i = 0; i < 18; i++) {
            View row = list.getChildAt(i);
            // Row i must carry the name of the i-th enum value, so the row order follows the
            // declaration order of `Language`.
            assertEquals(app().getString(Language.values()[i].nameRes), ((TextView) row.findViewById(R.id.languageText)).getText().toString());
            assertEquals(i == Language.ENGLISH.ordinal(), row.findViewById(R.id.tick).getVisibility() == View.VISIBLE);
        }

        // French's ordinal can be used as a row index only because the loop above proved that rows
        // follow enum order.
        list.getChildAt(Language.FRENCH.ordinal()).performClick();
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app()).getString("language_key", null));
        Intent restart = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertTrue(picker.isFinishing());

        // Starting from the captured intent rebuilds the main screen the way the restart would,
        // including its extras and flags.
        MainActivity main = start(MainActivity.class, restart);
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.templates);
        // The tab switch and the template list's layout are posted to the main looper, so they
        // must run before the rows are read.
        idle();
        RecyclerView templates = main.findViewById(R.id.templatesRecyclerView);
        // Exactly two templates are expected; their French openings show which language the rows
        // were loaded for.
        assertEquals(2, templates.getChildCount());
        assertTrue(text(templates, 0).startsWith("Les informations sur mon compte bancaire"));
        assertTrue(text(templates, 1).startsWith("Lieu de domiciliation"));
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.templateText)).getText().toString();
    }
}

/*
 * Robolectric tests that drive the templates tab of MainActivity and TemplateUpdateActivity, then
 * check the visible rows against what Realm holds. Screens starts activities and idles the main
 * looper. rows reads the text of each laid-out row, while stored and count read Realm directly, so
 * every UI assertion can be compared with storage. The expected ids and totals assume the seeded
 * store: 38 templates, ids 7 and 8 in French, 27 and 28 in Spanish.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static com.wtsappyy.Screens.idle;
import static com.wtsappyy.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateBinding;
import app.keyboard.LocaleManager;
import app.model.LanguageMessage;

import com.afollestad.materialdialogs.WhichButton;
import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.templates.updateTemplate.TemplateUpdateActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * rows() sees only attached children, so this fixed screen size decides how many list rows the
 * assertions can reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TemplatesTest {
    /** The saved language's templates plus the user's own, newest first; send, add, edit; reload on return. */
    @Test
    public void listSendsAddsAndEdits() {
        // commit writes the preference synchronously, so the language is already set when
        // MainActivity builds its list.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("language_key", "fr").commit();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = templatesTab(main);
        // Higher id comes first: 8 is listed above 7.
        assertEquals(Arrays.asList(stored(8).getMessage(), stored(7).getMessage()), rows(list));
        assertEquals("fr", stored(7).getLanguageCode());

        DataBindingUtil.<TemplateBinding>findBinding(list).mNewTemplateButton.performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(TemplateUpdateActivity.class.getName(), add.getComponent().getClassName());
        // With no "template" extra the editor opens in create mode.
        assertFalse(add.hasExtra("template"));
        TemplateUpdateActivity editor = start(TemplateUpdateActivity.class, add);
        ((EditText) editor.findViewById(R.id.contentEdit)).setText("See you at 5");
        editor.binding.doneButton.performClick();
        // The editor's result is handed to MainActivity by hand, and idle() lets it reload the
        // list before rows are read.
        shadowOf(main).receiveResult(add, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        // The new template is the newest, so it heads the list above the two French ones.
        assertEquals(Arrays.asList("See you at 5", stored(8).getMessage(), stored(7).getMessage()), rows(list));

        // After the insert, child 1 is template 8; tapping its text shares it as plain text to the
        // com.whatsapp package.
        list.getChildAt(1).findViewById(R.id.templateText).performClick();
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(stored(8).getMessage(), send.getStringExtra(Intent.EXTRA_TEXT));
        // Child 2 is template 7; the edit intent carries its id, and the default of 0 would expose
        // a missing extra.
        list.getChildAt(2).findViewById(R.id.editTemplate).performClick();
        assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("template", 0));
    }

    /** New (blank refused, then saved as maxId+1 under "all"), edit keeps the id, delete after confirming. */
    @Test
    public void editorCreatesEditsAndDeletes() {
        TemplateUpdateActivity editor = start(TemplateUpdateActivity.class);
        ((EditText) editor.findViewById(R.id.contentEdit)).setText("   ");
        editor.binding.doneButton.performClick();
        idle();
        assertEquals(app().getString(R.string.enter_something_to_create_template), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(38, count());
        ((EditText) editor.findViewById(R.id.contentEdit)).setText("Call me");
        editor.binding.doneButton.performClick();
        assertTrue(editor.isFinishing());
        // Result code 2 is what MainActivity's handler receives after a save.
        assertEquals(2, shadowOf(editor).getResultCode());
        // The largest seeded id is 38, so the new template gets 38 + 1 = 39.
        assertEquals("Call me", stored(39).getMessage());
        assertEquals("all", stored(39).getLanguageCode());

        Intent edit = new Intent(app(), TemplateUpdateActivity.class).putExtra("template", 39);
        editor = start(TemplateUpdateActivity.class, edit);
        EditText content = editor.findViewById(R.id.contentEdit);
        assertEquals("Call me", content.getText().toString());
        assertEquals(app().getString(R.string.edit_template), ((TextView) editor.findViewById(R.id.toolbarTitle)).getText());
        content.setText("Call me later");
        editor.binding.doneButton.performClick();
        assertEquals("Call me later", stored(39).getMessage());
        // The count is still 39, so the edit updated row 39 in place rather than adding a row.
        assertEquals(39, count());

        editor = start(TemplateUpdateActivity.class, edit);
        // Delete first shows a dialog; idle() lets it appear before the positive button is
        // pressed.
        editor.findViewById(R.id.delete).performClick();
        idle();
        Screens.press(WhichButton.POSITIVE);
        assertNull(stored(39));
        assertEquals(38, count());
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());
    }

    /** A picked language whose seed code used to differ from the picker's lists its own templates. */
    @Test
    public void pickedSpanishListsTheSpanishTemplates() {
        // The language is saved through LocaleManager, as the picker saves it, and not as a raw
        // preference.
        LocaleManager.saveLanguage(app(), LocaleManager.Language.SPANISH.code);
        RecyclerView list = templatesTab(start(MainActivity.class));
        assertEquals(Arrays.asList(stored(28).getMessage(), stored(27).getMessage()), rows(list));
    }

    private static RecyclerView templatesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.templates);
        idle();
        // Tab selection builds the list only after idle(), so the view is looked up afterwards.
        return main.findViewById(R.id.templatesRecyclerView);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.templateText)).getText().toString());
        }
        return texts;
    }

    private static int count() {
        // Each call opens a default Realm and reruns the query, so the result reflects the latest
        // writes.
        return Realm.getDefaultInstance().where(LanguageMessage.class).findAll().size();
    }

    /**
     * A linear scan by id that returns null when no row matches, which is how the deletion check
     * works.
     */
    private static LanguageMessage stored(int id) {
        for (LanguageMessage message : Realm.getDefaultInstance().where(LanguageMessage.class).findAll()) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }
}

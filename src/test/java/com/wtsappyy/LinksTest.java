/*
 * Drives the links tab of `MainActivity`. Each entry is a country chosen by ISO code plus typed
 * digits. Opening a chat starts an `ACTION_VIEW` intent for a wa.me link and saves a
 * `PhoneRecordDraft` to Realm, which feeds the recent list. Every check of an outgoing intent
 * takes the next started activity from Robolectric's queue, so the checks must follow the clicks
 * in the same order. The second test shows that an invalid number produces a toast, starts nothing
 * and stores nothing.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static com.wtsappyy.Screens.idle;
import static com.wtsappyy.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LinkShareBinding;
import app.model.PhoneRecordDraft;

import com.afollestad.materialdialogs.WhichButton;
import com.dalrerex.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The 891dp-tall screen lets both recent rows be laid out, so they can be reached as children of
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LinksTest {
    /** Two numbers opened as wa.me links and listed newest first with a share per row; show, copy, share; clear. */
    @Test
    public void linksOpenListShareAndClear() throws Exception {
        MainActivity main = start(MainActivity.class);
        LinkShareBinding links = linksTab(main);
        // The spaces in "7911 123456" are dropped and the GB calling code is put in front, giving
        // 447911123456 in the link.
        enter(links, "GB", "7911 123456");
        links.mOpenChatButton.performClick();
        idle();
        assertEquals("https://wa.me/447911123456", opened(main, Intent.ACTION_VIEW).getDataString());
        // The second open is stamped at least a millisecond later, so the two saves cannot share a
        // time and tie in the newest-first order checked below.
        Thread.sleep(2);
        enter(links, "GB", "7400 123456");
        links.mOpenChatButton.performClick();
        idle();
        assertEquals("https://wa.me/447400123456", opened(main, Intent.ACTION_VIEW).getDataString());

        RecyclerView recent = links.getRoot().findViewById(R.id.recentLinks);
        assertEquals(2, recent.getChildCount());
        // The newest entry is on top. The row format is ISO code, then "+" with the calling code,
        // then the number without spaces.
        assertEquals("GB +44 7400123456", ((TextView) recent.getChildAt(0).findViewById(R.id.phoneNumber)).getText().toString());
        assertEquals("GB +44 7911123456", ((TextView) recent.getChildAt(1).findViewById(R.id.phoneNumber)).getText().toString());
        // The row's button sends a share chooser, not a view intent, carrying the older link from
        // row 1.
        recent.getChildAt(1).findViewById(R.id.openInWhatsApp).performClick();
        assertEquals("https://wa.me/447911123456", shared(main));

        // Showing, copying and sharing all use the number last entered, 7400 123456, not the row
        // tapped above.
        links.mShowLinkButton.performClick();
        TextView shown = links.getRoot().findViewById(R.id.generatedLinkView);
        assertEquals("https://wa.me/447400123456", shown.getText().toString());
        links.mCopyLinkButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://wa.me/447400123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        links.mShareLinkButton.performClick();
        assertEquals("https://wa.me/447400123456", shared(main));

        links.getRoot().findViewById(R.id.clearRecentLinks).performClick();
        idle();
        // Clearing asks for confirmation first; nothing is deleted until the positive button is
        // pressed.
        Screens.press(WhichButton.POSITIVE);
        assertEquals(0, Realm.getDefaultInstance().where(PhoneRecordDraft.class).findAll().size());
        // Both the Realm table and the adapter must be empty, so the list is refreshed after the
        // delete and not merely hidden.
        assertEquals(0, recent.getAdapter().getItemCount());
    }

    /** An invalid number is refused with the message and nothing is saved or opened. */
    @Test
    public void invalidNumberIsRefused() {
        MainActivity main = start(MainActivity.class);
        LinkShareBinding links = linksTab(main);
        // "123" is too short for a GB number, so it must fail validation.
        enter(links, "GB", "123");
        links.mOpenChatButton.performClick();
        idle();
        assertEquals(app().getString(R.string.enter_valid_phone_number), ShadowToast.getTextOfLatestToast());
        // `getNextStartedActivity` returns null when nothing was started, which shows that no link
        // was opened.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, Realm.getDefaultInstance().where(PhoneRecordDraft.class).findAll().size());
    }

    /**
     * Selects the links tab and finds the fragment's data binding through a view inside its
     * layout. The `idle` call lets the fragment inflate before `findViewById` runs.
     */
    private static LinkShareBinding linksTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.links);
        idle();
        return DataBindingUtil.findBinding(main.findViewById(R.id.recentLinks));
    }

    private static void enter(LinkShareBinding links, String country, String number) {
        // The country is set before the number, so the number is read against GB.
        links.mCountryPicker.setCountryForNameCode(country);
        ((EditText) links.getRoot().findViewById(R.id.inputPhoneNumber)).setText(number);
    }

    /**
     * Takes the next started activity from the queue and checks its action. Each call uses up one
     * intent, so calls must match the order in which the screens were started.
     */
    private static Intent opened(MainActivity main, String action) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /**
     * A share is wrapped in a chooser. The real `ACTION_SEND` intent sits in `EXTRA_INTENT`, and
     * the link is its `EXTRA_TEXT`.
     */
    private static String shared(MainActivity main) {
        Intent chooser = opened(main, Intent.ACTION_CHOOSER);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}

/*
 * Robolectric tests of the chats screen in MainActivity. They cover dialing through the picker and
 * the open-chat button, the fallbacks when no WhatsApp conversation screen is available, and the
 * recent-chats list. They also cover prefilling from the clipboard or from shared text, and the
 * share and settings buttons. Helpers reach the shown fragment's data binding and install fake
 * packages through the shadow package manager. They also take the next started activity to check
 * its target component and jid extra.
 */
package com.wtsappyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.databinding.PhoneInputBinding;
import app.model.PhoneRecord;

import com.afollestad.materialdialogs.WhichButton;
import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.chat.ChatsFragment;
import com.dalrerex.ui.settings.mainSettings.SettingsActivity;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChatsTest {
    private static PhoneInputBinding binding(MainActivity main) {
        return DataBindingUtil.findBinding(MainScreenTest.shown(main).getView());
    }

    /**
     * Sets the country by calling code, types the national number and taps open chat, then idles
     * so queued work finishes before the assertions.
     */
    private static void dial(MainActivity main, int code, String number) {
        binding(main).countryPicker.setCountryForPhoneCode(code);
        ((EditText) main.findViewById(ViewIds.inputPhoneNumber)).setText(number);
        binding(main).openChatButton.performClick();
        Screens.idle();
    }

    private static String jid(MainActivity main, String pkg) {
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(pkg, "com.whatsapp.Conversation"), chat.getComponent());
        return chat.getStringExtra("jid");
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(ViewIds.recentChatsRecyclerView);
    }

    /**
     * Joins the number text and the date text of the row at adapter position i with a space, e.g.
     * "DE +49 15123456789 " followed by the row's date.
     */
    private static String row(MainActivity main, int i) {
        RecyclerView.ViewHolder row = rows(main).findViewHolderForAdapterPosition(i);
        return ((TextView) row.itemView.findViewById(R.id.phoneNumber)).getText()
                + " " + ((TextView) row.itemView.findViewById(R.id.dateTime)).getText();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(Screens.app().getPackageManager()).installPackage(info);
    }

    private static String invalid() {
        return Screens.app().getString(R.string.enter_valid_phone_number);
    }

    @Test // invalid number refused, valid one opens the conversation and is saved, both apps: the choice
    public void openChat() {
        install("com.whatsapp");
        MainActivity main = Screens.start(MainActivity.class);
        // "123" is too short to be valid, so only the toast appears and the list stays empty.
        dial(main, 44, "123");
        assertEquals(invalid(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main).getAdapter().getItemCount());
        dial(main, 44, "7911123456");
        assertEquals("447911123456@s.whatsapp.net", jid(main, "com.whatsapp"));
        assertEquals(1, rows(main).getAdapter().getItemCount());
        // Once both packages are installed, the same click shows a chooser whose item 1 is the
        // Business app; picking it starts the conversation in that package.
        install("com.whatsapp.w4b");
        binding(main).openChatButton.performClick();
        Screens.idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("WhatsApp Business", choices.getAdapter().getItem(1));
        choices.performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals("447911123456@s.whatsapp.net", jid(main, "com.whatsapp.w4b"));
    }

    @Test // no conversation screen: the share fallback of the one installed app, else a toast and nothing saved
    public void fallbacks() {
        // With checkActivities on, startActivity throws for intents that no registered activity
        // resolves, so the conversation intent fails, the toast appears and nothing is saved.
        shadowOf(Screens.app()).checkActivities(true);
        MainActivity main = Screens.start(MainActivity.class);
        dial(main, 44, "7911123456");
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main).getAdapter().getItemCount());
        install("com.whatsapp.w4b");
        // Registers a ContactPicker in the Business package that accepts text/plain ACTION_SEND as
        // the share fallback; the started intent carries that package and the jid, and this time
        // the number is saved.
        ComponentName picker = new ComponentName("com.whatsapp.w4b", "com.whatsapp.ContactPicker");
        shadowOf(Screens.app().getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Screens.app().getPackageManager()).addIntentFilterForActivity(picker, send);
        binding(main).openChatButton.performClick();
        Screens.idle();
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", shared.getPackage());
        assertEquals("447911123456@s.whatsapp.net", shared.getStringExtra("jid"));
        assertEquals(1, rows(main).getAdapter().getItemCount());
    }

    @Test // newest first with number and date, a tap dials again, clear asks (cancel keeps, clear empties)
    public void recentChats() {
        MainActivity main = Screens.start(MainActivity.class);
        // An older record is saved directly through the presenter, so the freshly dialed number
        // must sort above it.
        Date old = new GregorianCalendar(2020, 0, 2, 10, 30).getTime();
        ((ChatsFragment) MainScreenTest.shown(main)).getPresenter().saveContact(new PhoneRecord("4915123456789", "91", old));
        dial(main, 49, "1701234567");
        shadowOf(main).getNextStartedActivity();
        String at = Screens.app().getString(R.string.at);
        // The new row shows today's date in dd/MM/yyyy; only the prefix is compared because the
        // time part varies.
        assertTrue(row(main, 0).startsWith("DE +49 1701234567 " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date())));
        assertEquals("DE +49 15123456789 02/01/2020 " + at + " 10:30 AM", row(main, 1));
        // Tapping the older row dials it again, which makes it the newest and moves it to the top.
        rows(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();
        assertEquals("4915123456789@s.whatsapp.net", jid(main, "com.whatsapp"));
        assertTrue(row(main, 0).startsWith("DE +49 15123456789 "));
        View first = rows(main).findViewHolderForAdapterPosition(0).itemView;
        // After notifyDataSetChanged the held row has no adapter position until the next layout,
        // so the click that follows must start nothing.
        rows(main).getAdapter().notifyDataSetChanged();
        first.performClick(); // before the next layout the row has no position: nothing happens
        assertNull(shadowOf(main).getNextStartedActivity());
        binding(main).clearRecentButton.performClick();
        Screens.idle();
        // Cancel keeps both rows; the second round confirms and empties the list.
        Screens.press(WhichButton.NEGATIVE);
        assertEquals(2, rows(main).getAdapter().getItemCount());
        binding(main).clearRecentButton.performClick();
        Screens.idle();
        Screens.press(WhichButton.POSITIVE);
        assertEquals(0, rows(main).getAdapter().getItemCount());
    }

    @Test // clipboard fills the picker, "0044" moves to the picker, shared text dials or is refused
    public void prefill() {
        // The clipboard holds "+49 151 2345 6789"; at start the picker takes 49 as the country and
        // 15123456789 as the number, so getFullNumber gives "4915123456789".
        Screens.app().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("n", "+49 151 2345 6789"));
        MainActivity main = Screens.start(MainActivity.class);
        CountryCodePicker picker = binding(main).countryPicker;
        assertEquals("4915123456789", picker.getFullNumber());
        EditText field = main.findViewById(ViewIds.inputPhoneNumber);
        // The prefix 00 and the code 44 move into the picker, leaving the digits 7911123456 in the
        // field once formatting characters are stripped.
        field.setText("00447911123456");
        Screens.idle();
        assertEquals("44", picker.getSelectedCountryCode());
        assertEquals("7911123456", field.getText().toString().replaceAll("\\D", ""));
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "+447911123456");
        // Starting with shared text dials it at once; switching to another tab and back must not
        // dial it a second time.
        MainActivity shared = Screens.start(MainActivity.class, share);
        assertEquals("447911123456@s.whatsapp.net", jid(shared, "com.whatsapp"));
        MainScreenTest.tab(shared, R.id.templates);
        MainScreenTest.tab(shared, R.id.chats);
        assertNull(shadowOf(shared).getNextStartedActivity()); // the shared number dials once
        // Shared text that holds no number gives the invalid-number toast.
        Screens.start(MainActivity.class, share.putExtra(Intent.EXTRA_TEXT, "call me"));
        assertEquals(invalid(), ShadowToast.getTextOfLatestToast());
    }

    @Test // share the app through a chooser, open settings
    public void shareAndSettings() {
        MainActivity main = Screens.start(MainActivity.class);
        binding(main).shareAppButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must begin with the share message, a newline and a link starting with
        // http.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith(Screens.app().getString(R.string.wtsappy_share_message) + "\nhttp"));
        binding(main).settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

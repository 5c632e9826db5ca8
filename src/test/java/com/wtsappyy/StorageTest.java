/*
 * Tests `AppDataRepository` against the Realm store. Templates are filtered by language with "all"
 * also matching, ordered by highest id first, replaced when saved under an existing id, and
 * deleted with a callback. Chats are emitted as a stream of unmanaged lists, newest first, and a
 * number saved again replaces its record. Recent drafts are kept in their own table and cleared
 * separately. Each step builds on the state left by the previous one, so the steps within a test
 * must keep their order.
 */
package com.wtsappyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;
import app.repository.AppDataRepository;
import io.realm.internal.RealmObjectProxy;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final AppDataRepository repository = AppStartTest.repository();

    /** Language filter with "all", highest id first; maxId; save, update under the same id; delete. */
    @Test
    public void templates() {
        repository.saveTemplate(template(39, "all", "mine"));
        repository.saveTemplate(template(40, "fr", "autre"));
        assertEquals(40, repository.maxId().intValue());
        // The "en" filter returns 39, whose code is "all", plus the templates already stored with
        // ids 2 and 1. It excludes 40, which is French.
        assertEquals("[39, 2, 1]", ids(repository.findByLanguage("en")));
        // Saving under id 39 again replaces the message; the list still holds one 39, not two.
        repository.saveTemplate(template(39, "all", "changed"));
        assertEquals("changed", repository.findById(39).getMessage());
        assertEquals("[39, 2, 1]", ids(repository.findByLanguage("en")));
        List<Boolean> reported = new ArrayList<>();
        // `deleteById` reports through its callback. A missing id such as 999 also reports true.
        repository.deleteById(40, ok -> { reported.add(ok); return null; });
        repository.deleteById(999, ok -> { reported.add(ok); return null; });
        assertEquals("[true, true]", reported.toString());
        assertNull(repository.findById(40));
        // `maxId` follows the deletion, dropping from 40 to 39.
        assertEquals(39, repository.maxId().intValue());
    }

    /** observeChats emits plain copies newest first, a number saved again is updated; drafts apart from chats. */
    @Test
    public void chatsAndDrafts() {
        TestObserver<List<PhoneRecord>> chats = repository.observeChats().test();
        repository.saveChat(new PhoneRecord("111", "44", new Date(1000)));
        repository.saveChat(new PhoneRecord("222", "49", new Date(2000)));
        repository.saveChat(new PhoneRecord("111", "44", new Date(3000)));
        // Index 3 is the fourth emission: the first value on subscribing plus one per save. It is
        // the list after "111" was saved again.
        List<PhoneRecord> shown = chats.values().get(3);
        // "111" is not duplicated; its new time of 3000 makes it the newest, so it comes first.
        assertEquals("[111, 222]", phones(shown));
        // The emitted records are not Realm proxies, so they can be read after the Realm that
        // loaded them is closed.
        assertFalse(shown.get(0) instanceof RealmObjectProxy);
        draft("333", 1000);
        draft("444", 2000);
        // Drafts come back newest first: 444 at 2000 before 333 at 1000.
        assertEquals("[444, 333]", phones(repository.getRecent()));
        repository.clearRecent();
        assertTrue(repository.getRecent().isEmpty());
        // Clearing drafts leaves the chats untouched, so the two tables are separate.
        assertEquals("[111, 222]", phones(repository.observeChats().blockingFirst()));
        repository.clearChats();
        assertEquals(5, chats.valueCount());
        // `clearChats` makes the stream emit a fifth value, an empty list.
        assertTrue(chats.values().get(4).isEmpty());
    }

    private void draft(String phone, long time) {
        PhoneRecordDraft draft = new PhoneRecordDraft();
        draft.setPhone(phone);
        draft.setDateTime(new Date(time));
        repository.saveRecent(draft);
    }

    private static LanguageMessage template(int id, String code, String text) {
        LanguageMessage message = new LanguageMessage();
        message.setId(id);
        message.setLanguageCode(code);
        message.setMessage(text);
        return message;
    }

    private static String ids(List<LanguageMessage> list) {
        List<Integer> ids = new ArrayList<>();
        for (LanguageMessage m : list) ids.add(m.getId());
        return ids.toString();
    }

    private static String phones(List<?> list) {
        List<String> phones = new ArrayList<>();
        // Reads the phone from either record type. Any other element type fails the cast.
        for (Object r : list) phones.add(r instanceof PhoneRecord ? ((PhoneRecord) r).getPhone() : ((PhoneRecordDraft) r).getPhone());
        return phones.toString();
    }
}

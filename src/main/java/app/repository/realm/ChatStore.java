/*
 * Storage contract for templates, chat records and recent drafts: lookups, inserts, bulk clears, a
 * change stream of chats and a maximum id.
 */
package app.repository.realm;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface ChatStore {
    LanguageMessage findById(int id);

    List<LanguageMessage> findByLanguage(String lang);

    void clearChats();

    void saveRecent(PhoneRecordDraft draft);

    /**
     * Reports its outcome through the callback rather than through a return value.
     */
    void deleteById(int id, Function1<? super Boolean, Unit> delete);

    List<PhoneRecordDraft> getRecent();

    void saveTemplate(LanguageMessage template);

    void saveChat(PhoneRecord record);

    void clearRecent();

    Observable<List<PhoneRecord>> observeChats();

    Number maxId();
}

package app.repository.realm;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;

import h.p.b.l;

import java.util.List;

/**
 * Storage for messages, saved records and drafts; observeChats emits lists of saved records.
 */
public interface ChatStore {
    LanguageMessage findById(int id);

    List<LanguageMessage> findByLanguage(String lang);

    void clearChats();

    void saveRecent(PhoneRecordDraft draft);

    void deleteById(int id, l<? super Boolean, h.l> delete);

    List<PhoneRecordDraft> getRecent();

    void saveTemplate(LanguageMessage template);

    void saveChat(PhoneRecord record);

    void clearRecent();

    g.b.d<List<PhoneRecord>> observeChats();

    Number maxId();
}

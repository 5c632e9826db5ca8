/*
 * Single injected repository that forwards every chat, template and recent-number call to the
 * ChatStore and the language lookup to the LanguageSource. It keeps no state beyond those two
 * delegates, so behavior, threading and null handling come from them. The Context is checked but
 * not stored.
 */
package app.repository;

import android.content.Context;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;
import app.repository.realm.ChatStore;
import app.repository.realm.LanguageSource;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppDataRepository implements DataSource, LanguageSource, ChatStore {
    /**
     * Both delegates are final and set once in the constructor, so a repository never switches
     * stores.
     */
    public final LanguageSource preferences;
    public final ChatStore chatStore;

    @Inject
    public AppDataRepository(Context context, LanguageSource pref, ChatStore realm) {
        // Each null argument fails here with a NullPointerException naming the parameter, before
        // either field is assigned.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (pref == null) {
            Intrinsics.checkNotNullParameter(pref, "pref");
            throw null;
        }
        if (realm == null) {
            Intrinsics.checkNotNullParameter(realm, "realm");
            throw null;
        }
        preferences = pref;
        chatStore = realm;
    }

    @Override
    public LanguageMessage findById(int id) {
        return chatStore.findById(id);
    }

    @Override
    public List<LanguageMessage> findByLanguage(String language) {
        return chatStore.findByLanguage(language);
    }

    @Override
    public void clearChats() {
        chatStore.clearChats();
    }

    @Override
    public void saveRecent(PhoneRecordDraft draft) {
        chatStore.saveRecent(draft);
    }

    /**
     * The callback is passed through unchanged; the store decides when it is invoked and with what
     * Boolean.
     */
    @Override
    public void deleteById(int id, Function1<? super Boolean, Unit> delete) {
        chatStore.deleteById(id, delete);
    }

    @Override
    public List<PhoneRecordDraft> getRecent() {
        return chatStore.getRecent();
    }

    @Override
    public void saveTemplate(LanguageMessage template) {
        chatStore.saveTemplate(template);
    }

    @Override
    public void saveChat(PhoneRecord record) {
        chatStore.saveChat(record);
    }

    @Override
    public void clearRecent() {
        chatStore.clearRecent();
    }

    @Override
    public Observable<List<PhoneRecord>> observeChats() {
        return chatStore.observeChats();
    }

    /**
     * Reads only from the preferences delegate; the ChatStore plays no part in the language.
     */
    @Override
    public String getLanguage() {
        return preferences.getLanguage();
    }

    @Override
    public Number maxId() {
        return chatStore.maxId();
    }
}

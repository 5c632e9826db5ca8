package app.repository.realm;

import android.content.Context;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;

import b.f.a.d.g.d.i_2;

import app.chats.c0;
import app.chats.f0;
import app.chats.q;

import h.l;
import h.p.c.h_2;

import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton: one default Realm session and one change relay are created here and shared by every
 * caller.
 */
@Singleton
public final class RealmChatStore implements ChatStore {
    /**
     * Only clearChats and saveChat push to this relay, so template and draft writes never make
     * observeChats emit.
     */
    public final b.h.a.c<l> changesRelay;
    public final RealmDao realmDao;

    @Inject
    public RealmChatStore(Context context) {
        if (context == null) {
            h_2.h("context");
            throw null;
        }
        // The default Realm is opened once here and kept for the life of this store.
        q realmSession = q.P();
        h_2.b(realmSession, "Realm.getDefaultInstance()");
        realmDao = new RealmDao(realmSession);
        b.h.a.c<l> create = new b.h.a.c<>();
        h_2.b(create, "PublishRelay.create<Unit>()");
        changesRelay = create;
    }

    @Override
    public LanguageMessage findById(int id) {
        // Linear scan over every message; returns the first match if ids repeat, and null when
        // none match.
        for (LanguageMessage message : realmDao.findAll2(LanguageMessage.class)) if (message.getId() == id) return message;
        return null;
    }

    @Override
    public List<LanguageMessage> findByLanguage(String language) {
        // Matches messages in the given language or marked "all", highest id first.
        RealmQuery where = this.realmDao.where(LanguageMessage.class);
        where.a("languageCode", language);
        where.b.o();
        TableQuery tableQuery = where.c_3;
        // The or between the two conditions makes this language OR "all", not both.
        tableQuery.nativeOr(tableQuery.f);
        tableQuery.g = false;
        where.a("languageCode", "all");
        c0 results = where.b().c("id", f0.DESCENDING);
        h_2.b(results, "realmManager.where(Templ…rt(\"id\", Sort.DESCENDING)");
        return results;
    }

    @Override
    public void clearChats() {
        this.realmDao.realm.K(ClearChatsTransaction.instance);
        // Pushed after the clear so observers reload and get an empty list.
        this.changesRelay.accept(l.a);
    }

    @Override
    public void saveRecent(PhoneRecordDraft draft) {
        this.realmDao.insert(draft);
    }

    @Override
    public void deleteById(int id, h.p.b.l<? super Boolean, l> delete) {
        LanguageMessage it = null;
        // Nothing is deleted when no id matches, but the callback still runs.
        for (LanguageMessage message : realmDao.findAll2(LanguageMessage.class)) {
            if (message.getId() == id) {
                it = message;
                break;
            }
        }
        if (it != null) {
            realmDao.realm.K(new DeleteObjectTransaction(it));
        }
        // Look the id up again to report whether the deletion took effect
        LanguageMessage remaining = null;
        for (LanguageMessage message : realmDao.findAll2(LanguageMessage.class)) {
            if (message.getId() == id) {
                remaining = message;
                break;
            }
        }
        // True also when the id never existed, since only absence afterwards is checked.
        if (remaining == null) {
            delete.invoke(true);
        } else {
            delete.invoke(false);
        }
    }

    @Override
    public List<PhoneRecordDraft> getRecent() {
        // Drafts newest first by dateTime.
        c0 results = this.realmDao.where(PhoneRecordDraft.class).b().c("dateTime", f0.DESCENDING);
        h_2.b(results, "realmManager.where(Recen…teTime\", Sort.DESCENDING)");
        return results;
    }

    @Override
    public void saveTemplate(LanguageMessage template) {
        this.realmDao.insert(template);
    }

    @Override
    public void saveChat(PhoneRecord record) {
        this.realmDao.insert(record);
        // Emitted after the insert so the re-run query already includes the new record.
        this.changesRelay.accept(l.a);
    }

    @Override
    public void clearRecent() {
        // No relay push here, because drafts are not part of observeChats.
        this.realmDao.realm.K(ClearRecentTransaction.instance);
    }

    @Override
    public g.b.d<List<PhoneRecord>> observeChats() {
        b.h.a.c<l> publishSubject = this.changesRelay;
        l unit = l.a;
        if (publishSubject == null) {
            throw null;
        }
        // Emit once right away, then again on every change notification
        g.b.n.b.b_2.a(unit, "item is null");
        g.b.g_2[] sources = new g.b.g_2[2];
        g.b.n.b.b_2.a(unit, "item is null");
        sources[0] = new g.b.n.e.b.f_2(unit);
        sources[1] = publishSubject;
        g.b.n.b.b_2.a(sources, "items is null");
        g.b.n.e.b.e_2 fromSources = new g.b.n.e.b.e_2<>(sources);
        g.b.m.c innerMapper = g.b.n.b.a.a;
        int capacity = g.b.b_2.a;
        g.b.n.h.c mode = g.b.n.h.c.BOUNDARY;
        g.b.n.e.b.b_2 concatenated = new g.b.n.e.b.b_2<>(fromSources, innerMapper, capacity, mode);
        g.b.m.c mapper = new g.b.m.c() {
            @Override
            public Object apply(Object it) {
                if (((l) it) == null) {
                    h_2.h("it");
                    throw null;
                }
                // Re-queried on every trigger, newest dateTime first.
                Iterable<PhoneRecord> records = realmDao.where(PhoneRecord.class).b().c("dateTime", f0.DESCENDING);
                h_2.b(records, "realmManager.where(Recen…teTime\", Sort.DESCENDING)");
                // Each managed record is copied into a new PhoneRecord, so the emitted list holds
                // no Realm-backed objects.
                ArrayList arrayList = new ArrayList(i_2.a(records, 10));
                for (PhoneRecord record : records) {
                    arrayList.add(new PhoneRecord(record.getPhone(), record.getCountryCode(), record.getDateTime()));
                }
                return arrayList;
            }
        };
        g.b.n.b.b_2.a(mapper, "mapper is null");
        g.b.n.e.b.g_2 mapped = new g.b.n.e.b.g_2<>(concatenated, mapper);
        h_2.b(mapped, "chatsTrigger.startWith(U\u2026ode, it.dateTime) }\n    }");
        return mapped;
    }

    @Override
    public Number maxId() {
        RealmQuery where = this.realmDao.where(LanguageMessage.class);
        where.b.o();
        g.c.n0.c.a columnInfo = where.d_4.d.a_5.get("id");
        // A missing id column gives -1 and ends in the IllegalArgumentException below.
        long columnIndex = columnInfo == null ? -1 : columnInfo.a_5;
        if (columnIndex >= 0) {
            // Column type ordinal: 0 integer, 5 float, 6 double
            int ordinal = where.a_5.e(columnIndex).ordinal();
            if (ordinal == 0) {
                TableQuery tableQuery = where.c_3;
                tableQuery.a();
                return tableQuery.nativeMaximumInt(tableQuery.f, columnIndex, 0, -1, -1);
            } else if (ordinal != 5) {
                if (ordinal != 6) {
                    // Any id column type other than integer, float or double is rejected.
                    throw new IllegalArgumentException(String.format(Locale.US, "Field '%s': type mismatch - %s expected.", new Object[]{"id", "int, float or double"}));
                }
                TableQuery tableQuery2 = where.c_3;
                tableQuery2.a();
                return tableQuery2.nativeMaximumDouble(tableQuery2.f, columnIndex, 0, -1, -1);
            } else {
                TableQuery tableQuery3 = where.c_3;
                tableQuery3.a();
                return tableQuery3.nativeMaximumFloat(tableQuery3.f, columnIndex, 0, -1, -1);
            }
        }
        throw new IllegalArgumentException("Field does not exist: id");
    }
}

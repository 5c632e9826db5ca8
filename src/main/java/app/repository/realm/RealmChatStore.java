/*
 * Realm-backed ChatStore holding one Realm instance, opened at construction and wrapped in a
 * RealmDao, plus one relay that signals chat changes. Reads go through RealmDao queries. Each
 * write runs in at most one transaction of its own, either an InsertTransaction via
 * RealmDao.insert or a delete transaction. Only saveChat and clearChats push a signal into the
 * relay, and observeChats re-queries the PhoneRecord table each time a signal arrives, so the chat
 * stream reflects those two calls and not the template or draft methods.
 */
package app.repository.realm;

import android.content.Context;

import app.model.LanguageMessage;
import app.model.PhoneRecord;
import app.model.PhoneRecordDraft;

import app.subject.PublishSubject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.util.ErrorMode;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RealmChatStore implements ChatStore {
    /**
     * Carries no data, only the fact that the chat table changed; observeChats subscribes to it
     * after its first emission.
     */
    public final PublishSubject<Unit> changesRelay;
    public final RealmDao realmDao;

    @Inject
    public RealmChatStore(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // The default Realm is opened on the thread that builds this store and is kept for the
        // store's life; nothing here closes it.
        Realm realmSession = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(realmSession, "Realm.getDefaultInstance()");
        realmDao = new RealmDao(realmSession);
        PublishSubject<Unit> create = new PublishSubject<>();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishRelay.create<Unit>()");
        changesRelay = create;
    }

    @Override
    public LanguageMessage findById(int id) {
        // Linear scan of every LanguageMessage row, returning the first whose id matches, or null
        // if none does.
        for (LanguageMessage message : realmDao.findAll(LanguageMessage.class)) if (message.getId() == id) return message;
        return null;
    }

    @Override
    public List<LanguageMessage> findByLanguage(String language) {
        // Matches rows whose languageCode is the given code or the literal "all", so for "en" both
        // "en" and "all" templates come back, highest id first.
        RealmQuery where = this.realmDao.where(LanguageMessage.class);
        where.equalTo("languageCode", language);
        where.or();
        where.equalTo("languageCode", "all");
        RealmResults results = where.findAll().sort("id", Sort.DESCENDING);
        Intrinsics.checkExpressionValueIsNotNull(results, "realmManager.where(Templ…rt(\"id\", Sort.DESCENDING)");
        return results;
    }

    @Override
    public void clearChats() {
        this.realmDao.realm.executeTransaction(ClearChatsTransaction.instance);
        // The signal is sent after the transaction returns, so subscribers re-read a table that is
        // already empty.
        this.changesRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void saveRecent(PhoneRecordDraft draft) {
        this.realmDao.insert(draft);
    }

    @Override
    public void deleteById(int id, Function1<? super Boolean, Unit> delete) {
        LanguageMessage it = null;
        for (LanguageMessage message : realmDao.findAll(LanguageMessage.class)) {
            if (message.getId() == id) {
                it = message;
                break;
            }
        }
        if (it != null) {
            // Deleting in its own transaction means the rescan below no longer sees the row.
            realmDao.realm.executeTransaction(new DeleteObjectTransaction(it));
        }
        // Look the id up again to report whether the deletion took effect
        LanguageMessage remaining = null;
        for (LanguageMessage message : realmDao.findAll(LanguageMessage.class)) {
            if (message.getId() == id) {
                remaining = message;
                break;
            }
        }
        // True whenever no row with the id remains, including when none existed in the first
        // place: for an absent id 7, nothing is deleted and the callback gets true.
        if (remaining == null) {
            delete.invoke(true);
        } else {
            delete.invoke(false);
        }
    }

    @Override
    public List<PhoneRecordDraft> getRecent() {
        // Drafts are sorted newest dateTime first and returned as live RealmResults.
        RealmResults results = this.realmDao.where(PhoneRecordDraft.class).findAll().sort("dateTime", Sort.DESCENDING);
        Intrinsics.checkExpressionValueIsNotNull(results, "realmManager.where(Recen…teTime\", Sort.DESCENDING)");
        return results;
    }

    @Override
    public void saveTemplate(LanguageMessage template) {
        this.realmDao.insert(template);
    }

    @Override
    public void saveChat(PhoneRecord record) {
        this.realmDao.insert(record);
        // The signal follows the insert, so observers re-query only after the row is written.
        this.changesRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void clearRecent() {
        // No change signal here, since drafts are not part of the observed chat stream.
        this.realmDao.realm.executeTransaction(ClearRecentTransaction.instance);
    }

    @Override
    public Observable<List<PhoneRecord>> observeChats() {
        PublishSubject<Unit> publishSubject = this.changesRelay;
        Unit unit = Unit.INSTANCE;
        if (publishSubject == null) {
            throw null;
        }
        // Emit once right away, then again on every change notification
        ObjectHelper.requireNonNull(unit, "item is null");
        // ObservableJust completes after its one Unit, and that completion is what lets concatMap
        // move on and subscribe to the relay; a first source that never completed would keep the
        // relay from being reached.
        ObservableSource[] sources = new ObservableSource[2];
        ObjectHelper.requireNonNull(unit, "item is null");
        sources[0] = new ObservableJust(unit);
        sources[1] = publishSubject;
        ObjectHelper.requireNonNull(sources, "items is null");
        ObservableFromArray fromSources = new ObservableFromArray<>(sources);
        Function innerMapper = Functions.identity();
        int capacity = Flowable.bufferSize();
        ErrorMode mode = ErrorMode.BOUNDARY;
        ObservableConcatMap concatenated = new ObservableConcatMap<>(fromSources, innerMapper, capacity, mode);
        Function mapper = new Function() {
            @Override
            public Object apply(Object it) {
                if (((Unit) it) == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }
                // Every trigger re-runs the query on this store's Realm, sorted by dateTime
                // descending.
                Iterable<PhoneRecord> records = realmDao.where(PhoneRecord.class).findAll().sort("dateTime", Sort.DESCENDING);
                Intrinsics.checkExpressionValueIsNotNull(records, "realmManager.where(Recen…teTime\", Sort.DESCENDING)");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                for (PhoneRecord record : records) {
                    // Each row is copied into a new PhoneRecord built from its phone, country code
                    // and date time, so the emitted list holds new objects and not the query's own
                    // results.
                    arrayList.add(new PhoneRecord(record.getPhone(), record.getCountryCode(), record.getDateTime()));
                }
                return arrayList;
            }
        };
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        ObservableMap mapped = new ObservableMap<>(concatenated, mapper);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "chatsTrigger.startWith(U\u2026ode, it.dateTime) }\n    }");
        return mapped;
    }

    @Override
    public Number maxId() {
        // Null when no template is stored.
        return this.realmDao.where(LanguageMessage.class).max("id");
    }
}

/*
 * Keeps the templates for the stored language in a relay that screens subscribe to through
 * getTemplates. loadTemplates resolves the language code and queries the repository for that
 * language's templates. It then pushes the result, or an empty list, into the relay for current
 * and later subscribers. onNewTemplate only forwards to the view when one is attached.
 */
package app.messages.adapter;

import app.model.LanguageMessage;
import app.presenter.BasePresenter;
import app.repository.DataSource;
import app.repository.realm.ChatStore;
import app.repository.realm.LanguageSource;
import app.subject.ReplaySubject;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TemplatesPresenterImpl<V extends TemplatesView> extends BasePresenter<V> implements TemplatesPresenter<V> {
    /**
     * ReplaySubject replays the latest list to each new subscriber. It never emits an error or a
     * completion.
     */
    public final ReplaySubject<List<LanguageMessage>> templatesRelay;

    public TemplatesPresenterImpl(DataSource templatesRepository) {
        super(templatesRepository);
        ReplaySubject<List<LanguageMessage>> create = new ReplaySubject<>();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorRelay.create<List<TemplateObject>>()");
        this.templatesRelay = create;
    }

    @Override
    public Observable<List<LanguageMessage>> getTemplates() {
        // The relay itself is returned, so every caller shares one stream and sees each later
        // load.
        return this.templatesRelay;
    }

    @Override
    public void onNewTemplate() {
        V view = this.view;
        if (view != null) {
            view.openNewTemplate();
        }
    }

    @Override
    public void loadTemplates() {
        String languageCode;
        List templatesQuery;
        LanguageSource languageSource = this.repository;
        // Without a stored language the Arabic templates are loaded.
        if ((languageSource != null ? languageSource.getLanguage() : null) != null) {
            LanguageSource source = this.repository;
            // String.valueOf turns the stored language into the string form the query takes.
            languageCode = String.valueOf(source != null ? source.getLanguage() : null);
        } else {
            languageCode = "ar";
        }
        ReplaySubject<List<LanguageMessage>> relay = this.templatesRelay;
        ChatStore chatStore = this.repository;
        // A missing repository and a null query result both become an empty list, so the relay is
        // never given null.
        if (chatStore == null || (templatesQuery = chatStore.findByLanguage(languageCode)) == null) {
            templatesQuery = EmptyList.INSTANCE;
        }
        relay.accept(templatesQuery);
    }
}

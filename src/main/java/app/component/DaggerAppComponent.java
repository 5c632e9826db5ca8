/*
 * Wires the app's object graph from javax.inject providers. The Builder takes an AppModule,
 * initialize builds the app-wide providers once, and activityComponent opens an
 * ActivitySubcomponent that layers presenter providers over them. Data flows from the Application
 * context into a language source and a chat store, then into one AppDataRepository exposed as
 * DataSource. Two Scheduler providers supply the io and main-thread schedulers. Most providers are
 * wrapped in DoubleCheck, so each returns one shared instance after its first get(). The
 * subcomponent is an inner class that reads the outer providers, so it can only exist alongside a
 * built DaggerAppComponent.
 */
package app.component;

import android.app.Application;
import android.content.Context;

import app.contacts.presenter.ContactsPresenter;
import app.contacts.presenter.ContactsPresenterImpl;
import app.contacts.presenter.CountryCodeHelper;
import app.language.picker.LanguagePickerPresenter;
import app.language.picker.LanguagePickerPresenterImpl;
import app.language.picker.LanguagePickerView;
import app.messages.adapter.TemplatesPresenter;
import app.messages.adapter.TemplatesPresenterImpl;
import app.messages.adapter.TemplatesView;
import app.messages.edit.MessageEditPresenter;
import app.messages.edit.MessageEditPresenterImpl;
import app.messages.edit.MessageEditView;
import app.module.ActivityModule;
import app.module.AppDataManagerProvider;
import app.module.AppModule;
import app.module.ApplicationProvider;
import app.module.ChatDataPresenterHolderProvider;
import app.module.ChatDataPresenterProvider;
import app.module.ChatPresenterFactoryProvider;
import app.module.ChatPresenterProvider;
import app.module.HomeDataPresenterHolderProvider;
import app.module.HomeDataPresenterProvider;
import app.module.HomePresenterHolderProvider;
import app.module.HomePresenterProvider;
import app.module.IoThreadProvider;
import app.module.LoginPresenterFactoryProvider;
import app.module.LoginPresenterProvider;
import app.module.PrefRealmRepoProvider;
import app.module.PrefRepoProvider;
import app.module.SchedulerModule;
import app.module.SessionDataPresenterProvider;
import app.module.SessionPresenterProvider;
import app.module.UiThreadProvider;
import app.repository.AppDataRepository;
import app.repository.AppDataRepositoryFactory;
import app.repository.DataSource;
import app.repository.realm.ChatStore;
import app.repository.realm.LanguageSource;
import app.repository.realm.PreferenceLanguageSource;
import app.repository.realm.PreferenceLanguageSourceFactory;
import app.repository.realm.RealmChatStore;
import app.repository.realm.RealmChatStoreFactory;
import app.settings.menu.SettingsPresenter;
import app.settings.menu.SettingsPresenterImpl;
import app.settings.menu.SettingsView;
import app.ui.share.WhatsAppPresenter;
import app.ui.share.WhatsAppPresenterImpl;
import app.ui.share.WhatsAppView;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Not memoized: each get() reads AppModule.application again and throws if it is null.
     */
    private Provider<Context> contextProvider;
    /**
     * Memoized concrete stores; the provider declared just below each one returns that same object
     * under its interface type.
     */
    private Provider<PreferenceLanguageSource> prefRepoProvider;
    private Provider<LanguageSource> prefDbRepoProvider;
    private Provider<RealmChatStore> realmHelperProvider;
    private Provider<ChatStore> realmRepoProvider;
    private Provider<AppDataRepository> appDataManagerProvider;
    /**
     * The io and main-thread schedulers, each memoized after its first get() and shared by every
     * subcomponent.
     */
    private Provider<Scheduler> ioThreadProvider;
    private Provider<Scheduler> uiThreadProvider;
    /**
     * Not wrapped in DoubleCheck, but it forwards to the memoized appDataManagerProvider, so every
     * presenter in every activity receives the same AppDataRepository object.
     */
    private Provider<DataSource> dataManagerProvider;

    /**
     * Private, so Builder.build is the only way in, and build supplies a non-null AppModule and a
     * SchedulerModule.
     */
    private DaggerAppComponent(AppModule appModuleParam, SchedulerModule schedulerModuleParam) {
        initialize(appModuleParam, schedulerModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each provider captures fields assigned above it, so moving a line
     * earlier would hand a null provider to its factory. For example, PrefRepoProvider needs
     * prefRepoProvider, which in turn needs contextProvider.
     */
    private void initialize(final AppModule appModuleParam, final SchedulerModule schedulerModuleParam){
        this.contextProvider = new ApplicationProvider(appModuleParam);
        // DoubleCheck.provider returns a provider whose first get() calls the factory and whose
        // later calls return that same object, with locking for concurrent first calls.
        this.prefRepoProvider = DoubleCheck.provider(new PreferenceLanguageSourceFactory(this.contextProvider));
        this.prefDbRepoProvider = DoubleCheck.provider(new PrefRepoProvider(appModuleParam, this.prefRepoProvider));
        this.realmHelperProvider = DoubleCheck.provider(new RealmChatStoreFactory(this.contextProvider));
        this.realmRepoProvider = DoubleCheck.provider(new PrefRealmRepoProvider(appModuleParam, this.realmHelperProvider));
        // Built from the context, language source and chat store providers, then memoized, giving
        // one AppDataRepository for the whole app.
        this.appDataManagerProvider =
                DoubleCheck.provider(
                        new AppDataRepositoryFactory(
                                this.contextProvider, this.prefDbRepoProvider, this.realmRepoProvider));
        this.ioThreadProvider = DoubleCheck.provider(new IoThreadProvider(schedulerModuleParam));
        this.uiThreadProvider = DoubleCheck.provider(new UiThreadProvider(schedulerModuleParam));
        this.dataManagerProvider =
                new AppDataManagerProvider(appModuleParam, appDataManagerProvider);
    }

    @Override
    public void inject(Application application) {}

    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
        return new ActivitySubcomponent(activityModule);
    }

    public static final class Builder {
        private SchedulerModule schedulerModule;
        private AppModule appModule;

        private Builder() {}

        public AppComponent build() {
            // Fails fast with IllegalStateException naming AppModule, because the context and
            // repository providers are built on that module.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            } return new DaggerAppComponent(appModule, schedulerModule);
        }

        /**
         * Returns this for chaining. A later call replaces the earlier module, and null is not
         * rejected here but makes build throw.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }
    }

    /**
     * Each presenter gets a pair of fields: a private Impl provider that constructs it from the
     * shared DataSource, and a public interface provider that forwards to it. The settings and
     * language-picker presenters also take the ui and io schedulers.
     */
    public final class ActivitySubcomponent implements ActivityComponent {
        private Provider<SettingsPresenterImpl<SettingsView>> settingsPresenterImplProvider;
        /**
         * The public interface providers are what callers read; within this subcomponent each
         * returns the same object as its Impl provider.
         */
        public Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;
        private Provider<LanguagePickerPresenterImpl<LanguagePickerView>> languagePresenterImplProvider;
        public Provider<LanguagePickerPresenter<LanguagePickerView>> languagePresenterProvider;
        private Provider<TemplatesPresenterImpl<TemplatesView>> templatesPresenterImplProvider;
        public Provider<TemplatesPresenter<TemplatesView>> templatesPresenterProvider;
        private Provider<MessageEditPresenterImpl<MessageEditView>> templateUpdatePresenterImplProvider;
        public Provider<MessageEditPresenter<MessageEditView>> templateUpdatePresenterProvider;
        private Provider<WhatsAppPresenterImpl<WhatsAppView>> linksPresenterImplProvider;
        public Provider<WhatsAppPresenter<WhatsAppView>> linksPresenterProvider;
        private Provider<ContactsPresenterImpl<CountryCodeHelper>> chatsPresenterImplProvider;
        public Provider<ContactsPresenter<CountryCodeHelper>> chatsPresenterProvider;

        private ActivitySubcomponent(ActivityModule activityModule) {
            initialize(activityModule);
        }

        /**
         * Reads the outer dataManagerProvider and scheduler providers, which are already set
         * because the outer constructor ran its initialize first. Each Impl provider is assigned
         * before the wrapper that captures it.
         */
        private void initialize(final ActivityModule activityModule) {
            // Settings presenter: LoginPresenterFactoryProvider builds it from the DataSource, ui
            // scheduler and io scheduler, then it is memoized.
            this.settingsPresenterImplProvider = DoubleCheck.provider(new LoginPresenterFactoryProvider(activityModule, dataManagerProvider, uiThreadProvider, ioThreadProvider));
            this.settingsPresenterProvider = DoubleCheck.provider(new LoginPresenterProvider(activityModule, settingsPresenterImplProvider));
            // The language-picker presenter comes from ChatPresenterFactoryProvider and uses the
            // same three inputs.
            this.languagePresenterImplProvider = DoubleCheck.provider(new ChatPresenterFactoryProvider(activityModule, dataManagerProvider, uiThreadProvider, ioThreadProvider));
            this.languagePresenterProvider = DoubleCheck.provider(new ChatPresenterProvider(activityModule, languagePresenterImplProvider));
            // The templates, message-edit, WhatsApp and contacts presenters each take only the
            // DataSource.
            this.templatesPresenterImplProvider = DoubleCheck.provider(new HomeDataPresenterProvider(activityModule, dataManagerProvider));
            this.templatesPresenterProvider = DoubleCheck.provider(new HomePresenterProvider(activityModule, templatesPresenterImplProvider));
            this.templateUpdatePresenterImplProvider = DoubleCheck.provider(new HomeDataPresenterHolderProvider(activityModule, dataManagerProvider));
            this.templateUpdatePresenterProvider = DoubleCheck.provider(new HomePresenterHolderProvider(activityModule, templateUpdatePresenterImplProvider));
            this.linksPresenterImplProvider = DoubleCheck.provider(new ChatDataPresenterProvider(activityModule, dataManagerProvider));
            this.linksPresenterProvider = DoubleCheck.provider(new ChatDataPresenterHolderProvider(activityModule, linksPresenterImplProvider));
            this.chatsPresenterImplProvider = DoubleCheck.provider(new SessionDataPresenterProvider(activityModule, dataManagerProvider));
            this.chatsPresenterProvider = DoubleCheck.provider(new SessionPresenterProvider(activityModule, chatsPresenterImplProvider));
        }
    }
}

package app.settings.menu;

import app.presenter.ViewAttachable;

/**
 * Actions for the settings menu, one per entry.
 */
public interface SettingsPresenter<V extends SettingsView> extends ViewAttachable<V> {
    void onAbout();

    void onFeedback();

    void onPrivacy();

    void onRateApp();

    void onShare();

    void onTerms();
}

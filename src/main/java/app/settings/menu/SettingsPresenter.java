/*
 * Presenter contract for the settings menu, one action per menu entry plus back.
 */
package app.settings.menu;

import app.presenter.ViewAttachable;

public interface SettingsPresenter<V extends SettingsView> extends ViewAttachable<V> {
    void onRateApp();

    void onLanguage();

    void onHowToUse();

    void onPrivacy();

    void onShare();

    void onBack();
}

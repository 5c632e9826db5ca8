/*
 * Settings screen actions the presenter calls: each opens one section, or closes.
 */
package app.settings.menu;

import app.dialog.base.MvpView;

public interface SettingsView extends MvpView {
    void showRateApp();

    void showShare();

    void showLanguage();

    void showPrivacy();

    void close();

    void showHowToUse();
}

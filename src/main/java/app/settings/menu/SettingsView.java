package app.settings.menu;

import app.dialog.base.MvpView;

/**
 * Screens and dialogs that the settings presenter can open.
 */
public interface SettingsView extends MvpView {
    void showAbout();

    void showFeedback();

    void showPrivacy();

    void showRate();

    void showShare();

    void showTerms();
}

/*
 * Turns each settings menu action into the matching call on the attached view, such as onShare to
 * showShare and onBack to close. Every handler checks the view first, so actions that arrive while
 * no view is attached are dropped. The presenter keeps no state of its own. The constructor passes
 * only the repository to the base presenter.
 */
package app.settings.menu;

import app.presenter.BasePresenter;
import app.repository.DataSource;

import io.reactivex.Scheduler;

public final class SettingsPresenterImpl<V extends SettingsView> extends BasePresenter<V> implements SettingsPresenter<V> {
    public SettingsPresenterImpl(DataSource repository, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(repository);
    }

    @Override
    public void onPrivacy() {
        V view2 = this.view;
        if (view2 != null) {
            view2.showPrivacy();
        }
    }

    @Override
    public void onBack() {
        V view2 = this.view;
        if (view2 != null) {
            view2.close();
        }
    }

    @Override
    public void onHowToUse() {
        V view2 = this.view;
        if (view2 != null) {
            view2.showHowToUse();
        }
    }

    @Override
    public void onLanguage() {
        V view2 = this.view;
        if (view2 != null) {
            view2.showLanguage();
        }
    }

    @Override
    public void onRateApp() {
        V view2 = this.view;
        if (view2 != null) {
            view2.showRateApp();
        }
    }

    @Override
    public void onShare() {
        V view2 = this.view;
        if (view2 != null) {
            view2.showShare();
        }
    }
}

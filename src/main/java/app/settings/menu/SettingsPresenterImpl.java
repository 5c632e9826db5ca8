package app.settings.menu;

import app.dialog.base.MvpView;
import app.presenter.BasePresenter;
import app.repository.DataSource;

import io.reactivex.Scheduler;

/**
 * Each action forwards to one view method. It does nothing while no view is attached.
 */
public final class SettingsPresenterImpl<V extends SettingsView> extends BasePresenter<V> implements SettingsPresenter<V> {
    public SettingsPresenterImpl(DataSource repository, Scheduler ioScheduler, Scheduler mainScheduler) {
        // Only the repository is passed to the base presenter.
        super(repository);
    }

    @Override
    public void onRateApp() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showRate();
        }
    }

    @Override
    public void onTerms() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showShare();
        }
    }

    @Override
    public void onPrivacy() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showTerms();
        }
    }

    @Override
    public void onFeedback() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showPrivacy();
        }
    }

    @Override
    public void onAbout() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showAbout();
        }
    }

    @Override
    public void onShare() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((SettingsView) view2).showFeedback();
        }
    }
}

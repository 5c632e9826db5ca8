/*
 * Attaching a view makes it show the language list at once. onClose asks the attached view to
 * close, and does nothing while no view is attached.
 */
package app.language.picker;

import app.dialog.base.MvpView;
import app.presenter.BasePresenter;
import app.repository.DataSource;

import io.reactivex.Scheduler;

public final class LanguagePickerPresenterImpl<V extends LanguagePickerView> extends BasePresenter implements LanguagePickerPresenter {
    public LanguagePickerPresenterImpl(DataSource repository, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(repository);
    }

    @Override
    public void onClose() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((LanguagePickerView) view2).close();
        }
    }

    @Override
    public void attachView(MvpView view) {
        // The cast requires a LanguagePickerView; any other MvpView throws ClassCastException
        // before showLanguages runs.
        this.view = (LanguagePickerView) view;
        ((LanguagePickerView) this.view).showLanguages();
    }
}

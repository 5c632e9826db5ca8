package app.language.picker;

import app.dialog.base.MvpView;
import app.presenter.BasePresenter;
import app.repository.DataSource;

import io.reactivex.Scheduler;

public final class LanguagePickerPresenterImpl<V extends LanguagePickerView> extends BasePresenter implements LanguagePickerPresenter {
    public LanguagePickerPresenterImpl(DataSource repository, Scheduler ioScheduler, Scheduler mainScheduler) {
        super(repository);
    }

    @Override
    public void showLanguagePicker() {
        // Does nothing while no view is attached.
        MvpView view2 = this.view;
        if (view2 != null) {
            ((LanguagePickerView) view2).showLanguageList();
        }
    }

    @Override
    public void attachView(MvpView view) {
        // Attaching highlights the current selection at once, so a null view throws here.
        this.view = (LanguagePickerView) view;
        ((LanguagePickerView) this.view).highlightSelected();
    }
}

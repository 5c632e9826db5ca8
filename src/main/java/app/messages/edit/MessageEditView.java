package app.messages.edit;

import app.dialog.base.MvpView;

/**
 * Edit screen callbacks for progress, results and errors reported by the presenter.
 */
public interface MessageEditView extends MvpView {
    void hideProgress();

    void setupView();

    void showDeleted();

    void showEmptyError();

    void showMessage(String str);

    void showNoMessage();

    void showProgress();

    void showSaved();
}

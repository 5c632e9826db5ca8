package app.messages.edit;

import app.dialog.base.MvpView;

/**
 * Edit screen callbacks for the confirmation, results and errors reported by the presenter.
 */
public interface MessageEditView extends MvpView {
    void close();

    void setupView();

    void showDeleted();

    void showEmptyError();

    void showMessage(String str);

    void showNoMessage();

    void confirmDelete();

    void showSaved();
}

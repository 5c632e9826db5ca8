/*
 * Presenter contract for the language picker, adding a close action to view attachment.
 */
package app.language.picker;

import app.presenter.ViewAttachable;

public interface LanguagePickerPresenter<V extends LanguagePickerView> extends ViewAttachable<V> {
    void onClose();
}

/*
 * Screen contract the picker presenter drives: list the languages, then close.
 */
package app.language.picker;

import app.dialog.base.MvpView;

public interface LanguagePickerView extends MvpView {
    void showLanguages();

    void close();
}

package app.messages.adapter;

import app.dialog.base.MvpView;

/**
 * View for the template list; the add button opens a new template through it.
 */
public interface TemplatesView extends MvpView {
    void openNewTemplate();
}

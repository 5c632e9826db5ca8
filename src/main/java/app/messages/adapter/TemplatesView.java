package app.messages.adapter;

import app.dialog.base.MvpView;

/**
 * View for the template list, shown again when the user retries.
 */
public interface TemplatesView extends MvpView {
    void showTemplateList();
}

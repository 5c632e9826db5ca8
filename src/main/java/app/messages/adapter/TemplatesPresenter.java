/*
 * Contract for the templates list: a stream of message lists, a load trigger, and an action for
 * adding a template.
 */
package app.messages.adapter;

import app.model.LanguageMessage;
import app.presenter.ViewAttachable;

import io.reactivex.Observable;

import java.util.List;

public interface TemplatesPresenter<V extends TemplatesView> extends ViewAttachable<V> {
    Observable<List<LanguageMessage>> getTemplates();

    void loadTemplates();

    void onNewTemplate();
}

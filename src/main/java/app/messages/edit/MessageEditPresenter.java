/*
 * Contract for the message edit screen: load, save and delete a message by id, plus cancel and
 * delete-confirmation actions.
 */
package app.messages.edit;

import android.view.View;

import app.presenter.ViewAttachable;

public interface MessageEditPresenter<V extends MessageEditView> extends ViewAttachable<V> {
    void deleteMessage(int i);

    void onCancel();

    void onDelete();

    void openMessage(int i);

    void saveMessage(View view, String str, int i);
}

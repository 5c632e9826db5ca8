/*
 * Edits one message template: it loads a message into the view, saves typed text as a new or
 * existing template, and deletes by id, reporting each outcome to the attached view. The
 * repository and the view are checked for null at each use, so when either is missing that step is
 * skipped. attachView must run first for any feedback to reach the screen.
 */
package app.messages.edit;

import android.view.View;

import app.dialog.base.MvpView;
import app.model.LanguageMessage;
import app.presenter.BasePresenter;
import app.repository.DataSource;
import app.repository.realm.ChatStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MessageEditPresenterImpl<V extends MessageEditView> extends BasePresenter implements MessageEditPresenter {
    public MessageEditPresenterImpl(DataSource messages) {
        super(messages);
    }

    @Override
    public void onDelete() {
        MvpView view2 = this.view;
        if (view2 != null) {
            ((MessageEditView)view2).confirmDelete();
        }
    }

    @Override
    public void saveMessage(View view, String text, int messageId) {
        Number maxId = null;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        // Text that is empty or only whitespace, such as "   ", is rejected with showEmptyError
        // and nothing is stored.
        if (text.length() != 0 && StringsKt.trim((CharSequence) text).toString().length() != 0) {
            // The tapped view is made unclickable before storing, so further taps on it raise no
            // clicks.
            view.setClickable(false);
            ChatStore repos = this.repository;
            if (repos != null) {
                maxId = repos.maxId();
            }
            // New messages take the id after the highest stored one.
            int id = 1;
            if (maxId != null) {
                // Example: with a highest stored id of 7 a new message gets 8; with no stored id
                // it gets 1.
                id = maxId.intValue() + 1;
            }
            LanguageMessage message = new LanguageMessage();
            // An id of 0 marks a new message; any other id is kept, so the saved template carries
            // the id being edited.
            if (messageId == 0) {
                message.setId(id);
            } else {
                message.setId(messageId);
            }
            // Saved templates get the language code "all" whatever language is stored.
            message.setLanguageCode("all");
            message.setMessage(text);
            if (repos != null) {
                repos.saveTemplate(message);
            }
            MvpView view2 = this.view;
            if (view2 != null) {
                ((MessageEditView)view2).showSaved();
            }
        } else {
            MvpView view2 = this.view;
            if (view2 != null) {
                ((MessageEditView)view2).showEmptyError();
            }
        }
    }

    @Override
    public void deleteMessage(int messageId) {
        ChatStore repos = this.repository;
        if (repos != null) {
            // The callback receives the delete result; only true is logged, and showDeleted is
            // called either way.
            repos.deleteById(messageId, (Boolean b) -> {
                if (b) {
                    Timber.d("DELETED!!", new Object[0]);
                }
                MvpView view = this.view;
                if (view != null) {
                    ((MessageEditView)view).showDeleted();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void openMessage(int messageId) {
        // An id of 0 loads nothing, and an id with no stored message leaves the view untouched.
        if (messageId != 0) {
            ChatStore repos = this.repository;
            LanguageMessage message = repos != null ? repos.findById(messageId) : null;
            if (message != null) {
                String body = message.getMessage();
                // A stored message whose body is null is reported through showNoMessage.
                if (body != null) {
                    MvpView view = this.view;
                    if (view != null) {
                        String str = message.getMessage();
                        if (str == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ((MessageEditView)view).showMessage(str);
                    }
                } else {
                    MvpView iView = this.view;
                    if (iView != null) {
                        ((MessageEditView)iView).showNoMessage();
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancelling closes the screen. Anything already saved stays saved.
        MvpView view = this.view;
        if (view != null) {
            ((MessageEditView)view).close();
        }
    }

    @Override
    public void attachView(MvpView view) {
        // The view must be a MessageEditView; setupView runs on every attach.
        this.view = (MessageEditView) view;
        ((MessageEditView)view).setupView();
    }
}

/*
 * Abstract base for the message compose binding: it keeps the delete, cancel and done buttons and
 * the content edit field, and declares the bindable count and MessageEditPresenter whose setters a
 * subclass supplies. The constructor takes twelve views but stores only four; the rest are
 * dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.edit.MessageEditPresenter;

public abstract class ComposeBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  /**
   * Read only when the done button is clicked, and passed unchanged, possibly null, to
   * saveMessage.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public MessageEditPresenter mViewModel;

  public ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, RelativeLayout constraintLayout, EditText contentEdit, Button cancelButton,
      TextView messageTextView, View roundedEdgeView, Button doneButton,
      ConstraintLayout templatesRecyclerView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.contentEdit = contentEdit;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable MessageEditPresenter viewModel);
}

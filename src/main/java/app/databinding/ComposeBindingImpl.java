/*
 * Binds the compose layout: mapBindings fills a ten-slot view array, and the constructor hands
 * those views to ComposeBinding. Three IndexedClickListeners send delete, done and cancel clicks
 * back into onItemClick, which picks the MessageEditPresenter call by index. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings clears all bits but acts only on
 * the listener bit 0x4, so the buttons get their listeners on the first pass after invalidateAll,
 * and the presenter and count are read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.messages.edit.MessageEditPresenter;
import app.ui.listener.IndexedClickListener;

import com.wtsappyy.R;

public class ComposeBindingImpl extends ComposeBinding implements IndexedClickListener.IndexClickCallback {
    // views
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps layout ids to slots 4 to 9 of the bindings array; slot 0, the root, and slots 1 to
        // 3, the buttons, are not listed here yet are still read by the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.constraintLayout, 4);
        VIEW_IDS.put(R.id.toolbarTitle, 5);
        VIEW_IDS.put(R.id.rounded_edge_view, 6);
        VIEW_IDS.put(R.id.templatesRecyclerView, 7);
        VIEW_IDS.put(R.id.messageTextView, 8);
        VIEW_IDS.put(R.id.contentEdit, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // OnClickListeners
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    public final android.view.View.OnClickListener doneClickListener;
    // dirty bits: 0x1 view model, 0x2 count, 0x4 click listeners
    public long dirtyFlags = -1L;

    public ComposeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private ComposeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      super(bindingComponent, root, 0, (Button) bindings[1], (RelativeLayout) bindings[4],
          (EditText) bindings[9], (Button) bindings[3], (TextView) bindings[8],
          (View) bindings[6], (Button) bindings[2], (ConstraintLayout) bindings[7],
          (TextView) bindings[5]);
      this.deleteButton.setTag(null);
      this.cancelButton.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.doneButton.setTag(null);
      setRootTag(root);
      // listeners
      cancelClickListener = new IndexedClickListener(this, 3);
      // Indices 1, 2 and 3 must match the cases in onItemClick: 1 delete, 2 done, 3 cancel.
      deleteClickListener = new IndexedClickListener(this, 1);
      doneClickListener = new IndexedClickListener(this, 2);
      // Replaces the initial -1 with only the listener bit, so the first executeBindings attaches
      // the three click listeners.
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x4L;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Id 3 takes the presenter and id 2 the count; any other id returns false and stores
        // nothing, and a value of the wrong type fails its cast.
        if (3 == variableId) {
            setViewModel((MessageEditPresenter) variable);
        }
        else if (2 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The count sets bit 0x2, which executeBindings never tests, so the new value only matters
     * when done is next clicked.
     */
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageEditPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass instead of having them wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.doneButton.setOnClickListener(doneClickListener);
        }
    }
    /**
     * Reads mViewModel into a local once per click, so the null check and the call see the same
     * presenter; a position other than 1, 2 or 3 does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Do not execute anything if the bound ViewModel is null.
        switch(position) {
            case 1: {
                MessageEditPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDelete();
                }
                break;
            }
            // Done passes the clicked view, the current text of contentEdit and mCount to
            // saveMessage; the call is skipped when the presenter, the edit field or its text is
            // null.
            case 2: {
                MessageEditPresenter viewModel = mViewModel;
                java.lang.Integer Count = mCount;
                if (viewModel != null) {
                    android.widget.EditText edit = this.contentEdit;
                    if (edit != null) {
                        edit.getText();
                        if (this.contentEdit.getText() != null) {
                            this.contentEdit.getText().toString();
                            viewModel.saveMessage(v, this.contentEdit.getText().toString(), Count);
                        }
                    }
                }
                break;
            }
            case 3: {
                MessageEditPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancel();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, the local field count being 0, so there is never a
     * change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

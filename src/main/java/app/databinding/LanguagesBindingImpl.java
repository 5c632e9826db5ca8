/*
 * Binds the language picker layout: mapBindings fills a five-slot array, the close button lands in
 * slot 1, and one IndexedClickListener with index 1 sends its clicks to onItemClick, which asks
 * the model to close. setLanguageModel marks bit 0x1 and requests a rebind, but executeBindings
 * acts only on bit 0x2, set by invalidateAll, so the model is never pushed into views and is read
 * only when clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.language.picker.LanguagePickerPresenter;
import app.ui.listener.IndexedClickListener;

import com.wtsappyy.R;

public class LanguagesBindingImpl extends LanguagesBinding implements IndexedClickListener.IndexClickCallback {
    // views
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Fills slots 2 to 4; slot 0, the root LinearLayout, and slot 1, the close button, are not
        // listed yet the constructor reads them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.rounded_edge_view, 3);
        VIEW_IDS.put(R.id.languagesRV, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    // dirty bits: 0x1 language model, 0x2 click listener
    public long dirtyFlags = -1L;

    public LanguagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LanguagesBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (RecyclerView) bindings[4],
            (ImageView) bindings[3], (TextView) bindings[2]);
        this.closeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              // Sets only the listener bit, replacing the initial -1, so the first pass attaches
              // the close listener.
              dirtyFlags = 0x2L;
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
        // Id 3 is the only id accepted; any other returns false and leaves the model unchanged.
        if (3 == variableId) {
            setLanguageModel((LanguagePickerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageModel(@Nullable LanguagePickerPresenter LanguageModel) {
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock so bits set by a setter during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
    }
    /**
     * The position is ignored, so every listener built with this callback closes the language
     * picker. Nothing happens while no model is set.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Do not execute anything if the bound ViewModel is null.
        LanguagePickerPresenter languageModel = mLanguageModel;
        // The flag only caches the null check on the local copy, so the check and the call see the
        // same model.
        boolean languageModel_x_OnIndexClickLanguageModelNotNull = false;
        languageModel_x_OnIndexClickLanguageModelNotNull = languageModel != null;
        if (languageModel_x_OnIndexClickLanguageModelNotNull) {
            languageModel.onClose();
        }
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

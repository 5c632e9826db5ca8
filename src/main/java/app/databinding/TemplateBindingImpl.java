/*
 * Binds the template list layout to a TemplatesPresenter. The constructor finds the views, makes a
 * single IndexedClickListener for the new-template button, and schedules a pass in which
 * executeBindings attaches it. A tap then reaches onItemClick, which calls the presenter stored at
 * that moment. mDirtyFlags, updated under a lock on this object, only decides whether the listener
 * still needs attaching.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wtsappyy.R;

public class TemplateBindingImpl extends TemplateBinding implements app.ui.listener.IndexedClickListener.IndexClickCallback {

    /**
     * The root sits in slot 0 and the tagged new-template button in slot 1; this table puts the
     * other five views in slots 2 to 6 of the 7-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.constraintLayout, 2);
        sViewIds.put(R.id.title, 3);
        sViewIds.put(R.id.tempDescc, 4);
        sViewIds.put(R.id.rounded_edge_view, 5);
        sViewIds.put(R.id.templatesRecyclerView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts slots 0 to 6 by position, so a view of another class in a
        // slot fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private TemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mNewTemplateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listener.IndexedClickListener(this, 1);
        // Setting 0x2 is what makes the first executeBindings attach mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending 0x1 bit from setViewModel also counts as pending work until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 is handled; other ids return false without changing anything.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((app.messages.adapter.TemplatesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.messages.adapter.TemplatesPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores flag 0. onNewTemplate goes to whichever presenter is set at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set meanwhile is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once, since the listener is final and forwards every tap to onItemClick.
            this.mNewTemplateButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.messages.adapter.TemplatesPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is never checked, so any index calls onNewTemplate. A null presenter makes the click
        // do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNewTemplate();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Declares the view holder for the template list screen. Subclasses receive the layout's views
 * through the constructor and keep the new-template button as a field. Its clicks go to the
 * TemplatesPresenter held in mViewModel, which is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.adapter.TemplatesPresenter;

public abstract class TemplateBinding extends ViewDataBinding {

    @Bindable
    public TemplatesPresenter mViewModel;
    @NonNull
    public final ImageButton mNewTemplateButton;

    /**
     * Views arrive in a fixed order that the subclass supplies by bindings slot, so the parameter
     * order must match its casts.
     */
    public TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout mConstraintLayout,
        ImageView mRoundedEdgeView,
        ImageButton mNewTemplateButton,
        TextView mTempDescc,
        RecyclerView mTemplatesRecyclerView,
        TextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNewTemplateButton = mNewTemplateButton;
    }

    public abstract void setViewModel(@Nullable app.messages.adapter.TemplatesPresenter viewModel);
}

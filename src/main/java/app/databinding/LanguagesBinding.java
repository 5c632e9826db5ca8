/*
 * Abstract base for the language picker binding: of the four views its constructor receives it
 * keeps only the close button, and it declares the bindable LanguagePickerPresenter whose setter a
 * subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.language.picker.LanguagePickerPresenter;

public abstract class LanguagesBinding extends ViewDataBinding {
    /**
     * Read by the close-button click handler at click time; while it is null, clicks are ignored.
     */
    @Bindable
    public LanguagePickerPresenter mLanguageModel;
    @NonNull
    public final ImageButton closeButton;

    public LanguagesBinding( Object _bindingComponent, View _root, int _localFieldCount,
         ImageButton closeButton,  RecyclerView languagesRV,  ImageView roundedEdgeView,  TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setLanguageModel(@Nullable LanguagePickerPresenter LanguageModel);

}

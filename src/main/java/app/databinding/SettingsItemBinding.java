/*
 * Abstract base for the settings binding: it keeps the title label, the app info text and the back
 * button, and declares the bindable title string and SettingsPresenter whose setters
 * SettingsBindingImpl implements. That subclass writes mTitle into titleLabel and reads mViewModel
 * when a row is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.menu.SettingsPresenter;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final AppCompatTextView appInfoText;

    @NonNull
    public final ImageButton backButton;

    @Bindable
    public String mTitle;

    @Bindable
    public SettingsPresenter mViewModel;

    /**
     * Takes twenty views but keeps three; titleLabel is the fifth parameter, while titleTextView
     * and titleLblView are accepted and dropped, so the order here must match the subclass's super
     * call.
     */
    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,

         ImageView howToUseArrow, ImageView howToUseIcon,  TextView howToUseLbl,
         ImageView imageView8,  TextView titleLabel,
         ImageView languageIcon,  ImageView privacyArrow,  ImageView privacyIcon,
         TextView privacyLbl,  ImageView rateArrow,  ImageView rateIcon,
         TextView rateLbl,  View roundedEdgeView,  AppCompatTextView appInfoText,
         ImageView shareArrow,  ImageView shareIcon,  TextView shareLbl,  ImageButton backButton,
         TextView titleTextView,  TextView titleLblView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.appInfoText = appInfoText;
        this.backButton = backButton;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setViewModel(@Nullable SettingsPresenter ViewModel);

}

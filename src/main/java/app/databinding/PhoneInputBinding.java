/*
 * Declares the phone entry binding's stored views and its one bindable variable, a
 * ContactsPresenter, whose setter is left to a subclass; the constructor only forwards the binding
 * component, root and local field count to ViewDataBinding before assigning the kept views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.presenter.ContactsPresenter;

import com.hbb20.CountryCodePicker;

/**
 * Base type for the phone entry binding. Of the fourteen views passed in, only the clear-recent,
 * open-chat, settings and share-app buttons and the country picker are stored as fields.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton clearRecentButton;
    @NonNull
    public final CountryCodePicker countryPicker;
    @NonNull
    public final AppCompatButton openChatButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton shareAppButton;

    /**
     * Stored by whatever implements setCountryModel; nothing in this class reads it.
     */
    @Bindable
    public ContactsPresenter mCountryModel;

    /**
     * Parameter order is the contract with the subclass's super call: swapping two views of the
     * same type, such as the two AppCompatButtons, would store the wrong view without any cast
     * failing.
     */
    public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
         AppCompatButton clearRecentButton,
         CountryCodePicker countryPicker,  TextView descriptionText,
         TextView headerText,  EditText phoneTextInput,
         TextView subText,  AppCompatButton openChatButton,  LinearLayout contactLayout,
         RecyclerView countriesRV,  View roundedEdgeView,  ImageButton settingsButton,
         ImageButton shareAppButton,  TextView progressDescription,  View progressOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearRecentButton = clearRecentButton;
        this.countryPicker = countryPicker;
        this.openChatButton = openChatButton;
        this.settingsButton = settingsButton;
        this.shareAppButton = shareAppButton;
    }

    public abstract void setCountryModel(@Nullable ContactsPresenter CountryModel);

}

/*
 * Declares the view holder for the link-sharing screen. A subclass passes in every view of the
 * inflated layout through the constructor, and the seven views that take clicks or supply the
 * phone number are kept as public fields. Those clicks are routed to the WhatsAppPresenter held in
 * mViewModel. The presenter is set through the abstract setViewModel, and the shown subclass
 * implements it to also schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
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

import com.hbb20.CountryCodePicker;

import app.ui.share.WhatsAppPresenter;

public abstract class LinkShareBinding extends ViewDataBinding {

    /**
     * The shown subclass reads this presenter when a click happens, and it does nothing for that
     * click while the presenter is null.
     */
    @Bindable
    public WhatsAppPresenter mViewModel;
    @NonNull
    public final Button mCopyLinkButton;
    @NonNull
    public final AppCompatButton mShowLinkButton;
    @NonNull
    public final CountryCodePicker mCountryPicker;
    @NonNull
    public final AppCompatButton mOpenChatButton;
    @NonNull
    public final ImageButton mSettingsButton;
    @NonNull
    public final AppCompatButton mShareLinkButton;
    @NonNull
    public final ImageButton mShareAppButton;

    /**
     * The subclass passes views by position from its bindings array, so reordering these
     * parameters needs the same change in the caller's casts. _localFieldCount tells the base
     * class how many observable fields it watches.
     */
    public LinkShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button mCopyLinkButton,
        AppCompatButton mShowLinkButton,
        CountryCodePicker mCountryPicker,
        TextView mEnterMobileDesc,
        TextView mEnterMobilePrompt,
        AppCompatButton mGeneratedLink,
        EditText mInputPhoneNumber,
        TextView mLatestConversationTextView,
        AppCompatButton mOpenChatButton,
        LinearLayout mPhoneNumberContainer,
        RecyclerView mRecentLinks,
        View mRoundedEdgeView,
        ImageButton mSettingsButton,
        LinearLayout mShareButtons,
        AppCompatButton mShareLinkButton,
        ImageButton mShareAppButton,
        TextView mViewTitle,
        View mView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCopyLinkButton = mCopyLinkButton;
        this.mShowLinkButton = mShowLinkButton;
        this.mCountryPicker = mCountryPicker;
        this.mOpenChatButton = mOpenChatButton;
        this.mSettingsButton = mSettingsButton;
        this.mShareLinkButton = mShareLinkButton;
        this.mShareAppButton = mShareAppButton;
    }

    public abstract void setViewModel(@Nullable app.ui.share.WhatsAppPresenter viewModel);
}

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

/**
 * Base binding for the link share layout. Only the views that get click listeners are kept as
 * fields; the other constructor arguments are accepted and dropped.
 */
public abstract class LinkShareBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the subclass. It may be null, in which case every click does
     * nothing.
     */
    @Bindable
    public WhatsAppPresenter mViewModel;
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final AppCompatButton mLinkButton;
    @NonNull
    public final CountryCodePicker mCountryPicker;
    @NonNull
    public final AppCompatButton mShareButton;
    @NonNull
    public final ImageButton mCopyButton;
    @NonNull
    public final AppCompatButton mInviteButton;
    @NonNull
    public final ImageButton mBackButton;

    /**
     * Parameter order is fixed by the positional call in the subclass. Several parameters share a
     * type, so reordering them would compile and wire the wrong view.
     */
    public LinkShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button mSubmitButton,
        AppCompatButton mLinkButton,
        CountryCodePicker mCountryPicker,
        TextView mEnterMobileDesc,
        TextView mEnterMobilePrompt,
        AppCompatButton mGeneratedLink,
        EditText mInputPhoneNumber,
        TextView mLatestConversationTextView,
        AppCompatButton mShareButton,
        LinearLayout mPhoneNumberContainer,
        RecyclerView mRecentLinks,
        View mRoundedEdgeView,
        ImageButton mCopyButton,
        LinearLayout mShareButtons,
        AppCompatButton mInviteButton,
        ImageButton mBackButton,
        TextView mViewTitle,
        View mView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSubmitButton = mSubmitButton;
        this.mLinkButton = mLinkButton;
        this.mCountryPicker = mCountryPicker;
        this.mShareButton = mShareButton;
        this.mCopyButton = mCopyButton;
        this.mInviteButton = mInviteButton;
        this.mBackButton = mBackButton;
    }

    public abstract void setViewModel(@Nullable app.ui.share.WhatsAppPresenter viewModel);
}

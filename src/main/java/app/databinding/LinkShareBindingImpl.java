/*
 * Wires the link-sharing layout to a WhatsAppPresenter. The constructor finds every view by tag or
 * id, creates one IndexedClickListener per clickable view, and schedules a first binding pass.
 * executeBindings attaches those listeners once; each click then comes back to onItemClick with
 * the listener's index, which picks the presenter method to call. The presenter is read from
 * mViewModel when the click happens, so replacing it needs no rebinding, and mDirtyFlags, guarded
 * by synchronizing on this object, records what a pass still has to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wtsappyy.R;

public class LinkShareBindingImpl extends LinkShareBinding implements app.ui.listener.IndexedClickListener.IndexClickCallback {

    /**
     * Maps layout ids of views without binding tags to their slots in the array built by
     * mapBindings. Slots 0 to 6 are the tagged root and clickable views, and slots 7 to 18 come
     * from this table, so the 19 passed in the constructor must stay above the highest slot here.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.title, 7);
        sViewIds.put(R.id.enterMobilePrompt, 8);
        sViewIds.put(R.id.enterMobileDesc, 9);
        sViewIds.put(R.id.phoneNumberContainer, 10);
        sViewIds.put(R.id.countrySelectorMain, 11);
        sViewIds.put(R.id.inputPhoneNumber, 12);
        sViewIds.put(R.id.generatedLinkView, 13);
        sViewIds.put(R.id.shareButtons, 14);
        sViewIds.put(R.id.recentLinks, 15);
        sViewIds.put(R.id.view, 16);
        sViewIds.put(R.id.rounded_edge_view, 17);
        sViewIds.put(R.id.latestConversationTextView, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries the index that onItemClick switches on: 1 share app, 2 settings, 3
     * open chat, 4 share link, 5 show link, 6 copy link.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public LinkShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array from the root. The private constructor then casts
        // slots by position, so a slot holding a different view class fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewIds));
    }
    private LinkShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        // mapBindings located these views by their tags; the tags are cleared once the references
        // are stored.
        this.mCopyLinkButton.setTag(null);
        this.mShowLinkButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mOpenChatButton.setTag(null);
        this.mSettingsButton.setTag(null);
        this.mShareLinkButton.setTag(null);
        this.mShareAppButton.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.listener.IndexedClickListener(this, 2);
        mCallback6 = new app.ui.listener.IndexedClickListener(this, 6);
        mCallback4 = new app.ui.listener.IndexedClickListener(this, 4);
        mCallback5 = new app.ui.listener.IndexedClickListener(this, 5);
        mCallback1 = new app.ui.listener.IndexedClickListener(this, 1);
        mCallback3 = new app.ui.listener.IndexedClickListener(this, 3);
        // Sets only flag 0x2 and schedules a pass, so the first executeBindings attaches the click
        // listeners; the presenter flag 0x1 is not needed for that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any pending 0x1 bit, which has no effect because
        // executeBindings acts on 0x2 alone.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so a presenter set after the last pass reports pending work until
        // executeBindings clears mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // untouched, while a value of another type under id 3 fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((app.ui.share.WhatsAppPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.share.WhatsAppPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. Clicks already read mViewModel directly, so
            // the following rebind reattaches nothing unless 0x2 is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one synchronized block means a setter running during
        // this pass sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are final, so attaching them on the invalidateAll pass is enough. For
            // example, the open chat button gets mCallback3 with index 3, which matches case 3
            // below.
            this.mCopyLinkButton.setOnClickListener(mCallback6);
            this.mShowLinkButton.setOnClickListener(mCallback5);
            this.mOpenChatButton.setOnClickListener(mCallback3);
            this.mSettingsButton.setOnClickListener(mCallback2);
            this.mShareLinkButton.setOnClickListener(mCallback4);
            this.mShareAppButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch reads mViewModel at click time and does nothing when it is null, so clicks
        // before setViewModel, or after setting null, are dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareApp();
                }
                break;
            }
            case 2: {
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettings();
                }
                break;
            }
            case 3: {
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mCountryPicker != null
                boolean mCountryPickerJavaLangObjectNull = false;
                // mCountryPicker
                com.hbb20.CountryCodePicker mCountryPicker = this.mCountryPicker;



                // Open chat queries the picker when tapped and passes both the validity result and
                // the full number, leaving the presenter to decide what to do with an invalid
                // entry. Nothing is called if the picker reference is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    mCountryPickerJavaLangObjectNull = (mCountryPicker) != (null);
                    if (mCountryPickerJavaLangObjectNull) {



                        mCountryPicker.isValidFullNumber();
                        mCountryPicker.getFullNumber();
                        viewModel.onSendMessage(mCountryPicker.isValidFullNumber(), mCountryPicker.getFullNumber());
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mCountryPicker != null
                boolean mCountryPickerJavaLangObjectNull = false;
                // mCountryPicker
                com.hbb20.CountryCodePicker mCountryPicker = this.mCountryPicker;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same rule as open chat, but share link passes only the full number from the picker.
                    mCountryPickerJavaLangObjectNull = (mCountryPicker) != (null);
                    if (mCountryPickerJavaLangObjectNull) {



                        mCountryPicker.getFullNumber();
                        viewModel.onShareLink(mCountryPicker.getFullNumber());
                    }
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // mCountryPicker
                com.hbb20.CountryCodePicker mCountryPicker = this.mCountryPicker;
                // mCountryPicker != null
                boolean mCountryPickerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Show link also passes only the full number, and nothing is called when either
                    // reference is null.
                    mCountryPickerJavaLangObjectNull = (mCountryPicker) != (null);
                    if (mCountryPickerJavaLangObjectNull) {



                        mCountryPicker.getFullNumber();
                        viewModel.onShowLink(mCountryPicker.getFullNumber());
                    }
                }
                break;
            }
            case 6: {
                // viewModel
                app.ui.share.WhatsAppPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Copy link, like share app and settings, passes no view data to the
                    // presenter.
                    viewModel.onCopyLink();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

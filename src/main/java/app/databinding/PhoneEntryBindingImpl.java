/*
 * Wires the phone-entry layout to a ContactsPresenter held in mCountryModel. The constructor
 * locates views by tag or id, creates four IndexedClickListener instances, and schedules a first
 * binding pass that attaches them. A click comes back to onItemClick with its listener's index,
 * which chooses the presenter call. The presenter is read at that moment, so it can be set or
 * replaced at any time, and mDirtyFlags, changed only under a lock on this object, tracks whether
 * a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wtsappyy.R;

public class PhoneEntryBindingImpl extends PhoneInputBinding implements app.ui.listener.IndexedClickListener.IndexClickCallback {

    /**
     * Slots 0 to 4 of the 15-slot bindings array are the tagged root and four buttons; this table
     * places the remaining views by layout id in slots 5 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.title, 5);
        sViewIds.put(R.id.enterMobilePrompt, 6);
        sViewIds.put(R.id.enterMobileDesc, 7);
        sViewIds.put(R.id.phoneNumberContainer, 8);
        sViewIds.put(R.id.countrySelectorMain, 9);
        sViewIds.put(R.id.inputPhoneNumber, 10);
        sViewIds.put(R.id.recentChatsRecyclerView, 11);
        sViewIds.put(R.id.view, 12);
        sViewIds.put(R.id.rounded_edge_view, 13);
        sViewIds.put(R.id.latestConversationTextView, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Listener indexes are 1 share app, 2 settings, 3 open chat and 4 clear recent, matched by the
     * cases in onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public PhoneEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must stay one above the highest slot in sViewIds, since the private
        // constructor reads slots up to 14 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewIds));
    }
    private PhoneEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            );
        // The tags were used by mapBindings to find these views and are cleared once the
        // references are held.
        this.clearRecentButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openChatButton.setTag(null);
        this.settingsButton.setTag(null);
        this.shareAppButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.listener.IndexedClickListener(this, 3);
        mCallback4 = new app.ui.listener.IndexedClickListener(this, 4);
        mCallback1 = new app.ui.listener.IndexedClickListener(this, 1);
        mCallback2 = new app.ui.listener.IndexedClickListener(this, 2);
        // Flag 0x2 alone drives listener attachment, so this first scheduled pass is what connects
        // the buttons.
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
            // True whenever any bit is set, including the 0x1 bit left by setCountryModel until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts. Other ids return false, and a value of
        // another type under id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setCountryModel((app.contacts.presenter.ContactsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryModel(@Nullable app.contacts.presenter.ContactsPresenter CountryModel) {
        this.mCountryModel = CountryModel;
        synchronized(this) {
            // Marks the presenter bit and requests a rebind, though executeBindings only does work
            // for 0x2. The clicks pick up the new presenter because they read mCountryModel
            // themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set by a concurrent setter survive for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The clear-recent button gets index 4, so tapping it runs case 4, which calls
            // onClearRecent when a presenter is set.
            this.clearRecentButton.setOnClickListener(mCallback4);
            this.openChatButton.setOnClickListener(mCallback3);
            this.settingsButton.setOnClickListener(mCallback2);
            this.shareAppButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case takes a local copy of mCountryModel, so a concurrent setCountryModel cannot
        // swap it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // countryModel
                app.contacts.presenter.ContactsPresenter countryModel = mCountryModel;
                // countryModel != null
                boolean countryModelJavaLangObjectNull = false;



                countryModelJavaLangObjectNull = (countryModel) != (null);
                if (countryModelJavaLangObjectNull) {


                    countryModel.onShareApp();
                }
                break;
            }
            case 2: {
                // countryModel
                app.contacts.presenter.ContactsPresenter countryModel = mCountryModel;
                // countryModel != null
                boolean countryModelJavaLangObjectNull = false;



                countryModelJavaLangObjectNull = (countryModel) != (null);
                if (countryModelJavaLangObjectNull) {


                    countryModel.onSettings();
                }
                break;
            }
            case 3: {
                // countryModel
                app.contacts.presenter.ContactsPresenter countryModel = mCountryModel;
                // countryModel != null
                boolean countryModelJavaLangObjectNull = false;
                // countryPicker != null
                boolean countryPickerJavaLangObjectNull = false;
                // countryPicker
                com.hbb20.CountryCodePicker countryPicker = this.countryPicker;



                // Open chat passes the picker's validity result and full number as read when
                // tapped, leaving the presenter to handle an invalid entry; a null picker makes
                // the tap do nothing.
                countryModelJavaLangObjectNull = (countryModel) != (null);
                if (countryModelJavaLangObjectNull) {


                    countryPickerJavaLangObjectNull = (countryPicker) != (null);
                    if (countryPickerJavaLangObjectNull) {



                        countryPicker.isValidFullNumber();
                        countryPicker.getFullNumber();
                        countryModel.onNumberChecked(countryPicker.isValidFullNumber(), countryPicker.getFullNumber());
                    }
                }
                break;
            }
            case 4: {
                // countryModel
                app.contacts.presenter.ContactsPresenter countryModel = mCountryModel;
                // countryModel != null
                boolean countryModelJavaLangObjectNull = false;



                countryModelJavaLangObjectNull = (countryModel) != (null);
                if (countryModelJavaLangObjectNull) {


                    countryModel.onClearRecent();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryModel
        flag 1 (0x2L): null
    flag mapping end*/
}

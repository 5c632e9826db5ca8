/*
 * Binds the settings screen: mapBindings fills a 26-slot array, twenty views go to
 * SettingsItemBinding, and the root plus five row layouts stay here. Six IndexedClickListeners,
 * one per row and one for the back button, carry indices 1 to 6 back into onItemClick, which calls
 * the matching SettingsPresenter method. setTitle sets bit 0x1 and setViewModel bit 0x2;
 * executeBindings writes the title when 0x1 or the listener bit 0x4 is set, and attaches all six
 * listeners only under 0x4, which invalidateAll sets.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.settings.menu.SettingsPresenter;
import app.ui.listener.IndexedClickListener;

import com.wtsappyy.R;

public class SettingsBindingImpl extends SettingsItemBinding implements IndexedClickListener.IndexClickCallback {
    // views
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Fills slots 8 to 25; slots 0 to 7, the root, back button, title label and five rows, are
        // not listed but are read by the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(R.id.rounded_edge_view, 9);
        VIEW_IDS.put(R.id.languageIcon, 10);
        VIEW_IDS.put(R.id.titleLbl, 11);
        VIEW_IDS.put(R.id.imageView8, 12);
        VIEW_IDS.put(R.id.howToUseIcon, 13);
        VIEW_IDS.put(R.id.howToUseLbl, 14);
        VIEW_IDS.put(R.id.how_to_use_arrow, 15);
        VIEW_IDS.put(R.id.shareIcon, 16);
        VIEW_IDS.put(R.id.shareLbl, 17);
        VIEW_IDS.put(R.id.share_arrow, 18);
        VIEW_IDS.put(R.id.rateIcon, 19);
        VIEW_IDS.put(R.id.rateLbl, 20);
        VIEW_IDS.put(R.id.rate_arrow, 21);
        VIEW_IDS.put(R.id.privacyIcon, 22);
        VIEW_IDS.put(R.id.privacyLbl, 23);
        VIEW_IDS.put(R.id.privacy_arrow, 24);
        VIEW_IDS.put(R.id.settingsAppInfo, 25);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout languageRow;
    @NonNull
    public final ConstraintLayout howToUseRow;
    @NonNull
    public final ConstraintLayout shareRow;
    @NonNull
    public final ConstraintLayout rateRow;
    @NonNull
    public final ConstraintLayout privacyRow;
    // OnClickListeners
    @Nullable
    public final android.view.View.OnClickListener privacyClickListener;
    @Nullable
    public final android.view.View.OnClickListener howToUseClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener rateClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener languageClickListener;
    // dirty bits: 0x1 title, 0x2 view model, 0x4 click listeners
    public long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow SettingsItemBinding's parameter order, not slot order: slot 15 comes
        // first as the how-to-use arrow, slot 3 fifth as titleLabel, and slot 1 near the end as
        // backButton. The view under R.id.title, slot 8, goes to titleTextView, so the text set in
        // executeBindings lands in slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[15], (ImageView) bindings[13],
            (TextView) bindings[14], (ImageView) bindings[12], (TextView) bindings[3],
            (ImageView) bindings[10], (ImageView) bindings[24], (ImageView) bindings[22],
            (TextView) bindings[23], (ImageView) bindings[21], (ImageView) bindings[19],
            (TextView) bindings[20], (View) bindings[9], (AppCompatTextView) bindings[25],
            (ImageView) bindings[18], (ImageView) bindings[16], (TextView) bindings[17],
            (ImageButton) bindings[1], (TextView) bindings[8], (TextView) bindings[11]);
        // The eight views from slots 0 to 7 have their tags reset to null here.
        this.titleLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageRow = (ConstraintLayout) bindings[2];
        this.languageRow.setTag(null);
        this.howToUseRow = (ConstraintLayout) bindings[4];
        this.howToUseRow.setTag(null);
        this.shareRow = (ConstraintLayout) bindings[5];
        this.shareRow.setTag(null);
        this.rateRow = (ConstraintLayout) bindings[6];
        this.rateRow.setTag(null);
        this.privacyRow = (ConstraintLayout) bindings[7];
        this.privacyRow.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        privacyClickListener = new IndexedClickListener(this, 6);
        howToUseClickListener = new IndexedClickListener(this, 3);
        backClickListener = new IndexedClickListener(this, 1);
        rateClickListener = new IndexedClickListener(this, 5);
        shareClickListener = new IndexedClickListener(this, 4);
        languageClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              // Assigning rather than or-ing drops any pending title or model bit, yet the title
              // is still written because executeBindings tests 0x5, which includes 0x4.
              dirtyFlags = 0x4L;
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
        // Id 1 is the title and id 3 the presenter; other ids return false, and a value of the
        // wrong type fails its cast.
        if (1 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setViewModel((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings copy mTitle into titleLabel.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings; the presenter is read at click time, so a new
     * one takes effect on the next click.
     */
    @Override
    public void setViewModel(@Nullable SettingsPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock so a setter running mid-pass leaves its bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // Mask 0x5 means title bit or listener bit: after invalidateAll the flags are 0x4 and a
        // null title is still written, while flags of only 0x2 skip the text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, Title);
        }
        // Only under 0x4 are the rows and back button given listeners; a model change alone never
        // reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.languageRow.setOnClickListener(languageClickListener);
            this.howToUseRow.setOnClickListener(howToUseClickListener);
            this.shareRow.setOnClickListener(shareClickListener);
            this.rateRow.setOnClickListener(rateClickListener);
            this.privacyRow.setOnClickListener(privacyClickListener);
            this.backButton.setOnClickListener(backClickListener);
        }
    }
    /**
     * Reads mViewModel once into a local so each case checks and calls the same presenter; a null
     * presenter or a position outside 1 to 6 does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Do not execute anything if the bound ViewModel is null.
        SettingsPresenter viewModel = mViewModel;
        boolean viewModel_x_OnIndexClickViewModelNotNull = false;
        switch(position) {
            case 6: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onPrivacy();
                }
                break;
            }
            case 3: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onHowToUse();
                }
                break;
            }
            case 5: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onRateApp();
                }
                break;
            }
            case 1: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onShare();
                }
                break;
            }
            case 2: {
                viewModel_x_OnIndexClickViewModelNotNull = viewModel != null;
                if (viewModel_x_OnIndexClickViewModelNotNull) {
                    viewModel.onLanguage();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the onboarding layout without any data: mapBindings fills a seven-slot array, the views go
 * to OnboardingBinding, and the root is kept here. invalidateAll sets one bit and executeBindings
 * simply clears it, so the flag only tells hasPendingBindings whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.wtsappyy.R;

public class OnboardingBindingImpl extends OnboardingBinding  {
    // views
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ids fill slots 1 to 6; slot 0 is the root and is cast to ConstraintLayout in the
        // constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.viewPager, 1);
        VIEW_IDS.put(R.id.layout_indicator, 2);
        VIEW_IDS.put(R.id.button_next, 3);
        VIEW_IDS.put(R.id.guideline1, 4);
        VIEW_IDS.put(R.id.guideline2, 5);
        VIEW_IDS.put(R.id.guideline3, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // nothing is bound here; the flag only tracks a pending rebind
    public long dirtyFlags = -1L;

    public OnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (Guideline) bindings[4],
            (Guideline) bindings[5], (Guideline) bindings[6], (LinearLayout) bindings[2],
            (RtlViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x1L;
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

    /**
     * Reports true for every id and value, yet nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No bits are read because there is nothing to bind; zeroing them makes hasPendingBindings
        // return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * No observable fields exist, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

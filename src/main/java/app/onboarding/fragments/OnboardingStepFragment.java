/*
 * One onboarding page whose content is a single layout resource chosen by newInstance. The layout
 * id travels in the fragment arguments, and onCreateView reads it back from there before
 * inflating. A page rebuilt by the fragment manager therefore still gets its layout, even though
 * only newInstance sets the field directly.
 */
package app.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingStepFragment extends Fragment {

    public static final OnboardingStepFragment newInstance(int layoutResId) {
        OnboardingStepFragment instance = new OnboardingStepFragment();
        // The arguments keep the layout id for a page that the fragment manager makes anew.
        Bundle arguments = new Bundle();
        arguments.putInt("layoutResId", layoutResId);
        instance.setArguments(arguments);
        instance.layoutResId = layoutResId;
        return instance;
    }

    /**
     * Holds the layout id last read; the arguments remain its source.
     */
    public int layoutResId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // requireArguments throws if the fragment was made without newInstance, since it then has
        // no arguments.
        this.layoutResId = requireArguments().getInt("layoutResId");
        return inflater.inflate(this.layoutResId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Drives the onboarding pager's next button through the activity's binding. The first two pages
 * advance to the next one. The third records that onboarding was accepted and hands over to the
 * main screen. Any other page index does nothing.
 */
package app.onboarding.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.OnboardingBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NextButtonListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    // Moves through the first two pages; on the last page stores the acceptance and opens the main screen.
    @Override
    public final void onClick(View view) {
        OnBoardingActivity activity = this.activity;
        OnboardingBinding it = activity.binding;
        if (it == null) {
            // A null binding throws Kotlin's uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RtlViewPager vp = it.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(vp, "binding.viewPager");
        int current = vp.getCurrentItem();
        if (current == 0 || current == 1) {
            OnboardingBinding onboardingBinding = activity.binding;
            if (onboardingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The true argument animates the move, e.g. from page 1 to page 2.
            onboardingBinding.viewPager.setCurrentItem(current + 1, true);
        } else if (current == 2) {
            // commit writes the flag synchronously, so it is stored before the main activity
            // starts.
            activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("acceptOnboarding", true).commit();
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish removes onboarding from the back stack, so Back from the main screen does not
            // return to it.
            activity.finish();
        }
    }

    public NextButtonListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }
}

package app.onboarding.listeners;

import androidx.viewpager.widget.ViewPager;

import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;

/**
 * Keeps the indicator dots and the next button in step with the shown page.
 */
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivity activity;

    public IndicatorPageListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Only the current page's dot stays active.
    @Override
    public void onPageSelected(int position) {
        OnBoardingActivity.resetIndicators(activity);
        activity.updatePageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Runs a three-page onboarding pager with a row of dot indicators and a button below it. onCreate
 * binds the layout, attaches the pager adapter, builds the three dots, marks page 0, and only then
 * hands the activity itself to a page-change listener and a button listener. The public indicators
 * list and the two indicator methods are the state and operations those listeners can reach
 * through the activity. Back presses walk the pager back one page at a time until the first page,
 * then leave normally.
 */
package com.dalrerex.ui.onboarding.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.OnboardingBinding;
import app.onboarding.adapters.OnboardingPagerAdapter;
import app.onboarding.listeners.IndicatorPageListener;
import app.onboarding.listeners.NextButtonListener;

import com.wtsappyy.R;

import java.util.ArrayList;
import java.util.List;

public final class OnBoardingActivity extends AppCompatActivity {

    public OnboardingBinding binding;
    public OnboardingPagerAdapter pagerAdapter;
    /**
     * One dot per page, with list index equal to page position; the indicator methods assume
     * exactly three entries exist by the end of onCreate.
     */
    public final List<ImageView> indicators = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // On page 0 the activity closes; otherwise it scrolls smoothly back one page, for example
        // from page 2 to page 1.
        if (binding.viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        // With the value fixed at "en", the check below lays the dots out left to right; only "ar"
        // would flip them.
        String languageToLoad = "en";
        binding.indicatorLayout.setLayoutDirection(languageToLoad.equals("ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_onboarding_indicator_normal);

            // LayoutParams take raw pixels, so each dot is 15x15 px with 8 px on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(8, 0, 8, 0);

            // The list starts empty, so inserting at index i appends, keeping dot i paired with
            // page i.
            indicators.add(i, imageView);
            binding.indicatorLayout.addView(indicators.get(i), params);
        }

        // Page 0 is marked by hand, since the page listener is registered only afterwards and gets
        // no callback for the starting page.
        updatePageIndicator(0);

        binding.viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
        binding.nextButton.setOnClickListener(new NextButtonListener(this));
    }

    /**
     * Clears every dot back to the normal image; it throws if the list holds fewer than three
     * entries.
     */
    public static final void resetIndicators(OnBoardingActivity activity) {
        for (int i = 0; i < 3; i++) {
            activity.indicators.get(i).setImageResource(R.drawable.ic_onboarding_indicator_normal);
        }
    }

    /**
     * Only lights the given dot and never clears the others, so callers reset first to keep a
     * single active dot; a position outside 0–2 throws from get before the switch runs.
     */
    public final void updatePageIndicator(int position) {

        indicators.get(position).setImageResource(R.drawable.ic_onboarding_indicator_active);


        // Pages 0 and 1 share the outlined "next" style, while page 2 switches to the skip text on
        // a filled background with white text.
        switch (position) {
            case 0: {
                String nextString = binding.nextButton.getResources().getString(R.string.onboarding_next_button);
                binding.nextButton.setText(nextString);
                binding.nextButton.setBackground(binding.nextButton.getResources().getDrawable(R.drawable.border_btn_onboarding_drawable));
                binding.nextButton.setTextColor(binding.nextButton.getResources().getColor(R.color.ma_onboarding_button_color));
                break;

            }
            case 1: {
                String nextString = binding.nextButton.getResources().getString(R.string.onboarding_next_button);
                binding.nextButton.setText(nextString);
                binding.nextButton.setBackground(binding.nextButton.getResources().getDrawable(R.drawable.border_btn_onboarding_drawable));
                binding.nextButton.setTextColor(binding.nextButton.getResources().getColor(R.color.ma_onboarding_button_color));
                break;

            }
            case 2: {
                String finishString = binding.nextButton.getResources().getString(R.string.onboarding_skip_button);

                binding.nextButton.setText(finishString);
                binding.nextButton.setBackground(binding.nextButton.getResources().getDrawable(R.drawable.btn_onboarding_drawable));
                binding.nextButton.setTextColor(binding.nextButton.getResources().getColor(R.color.white));
                break;
            }

        }

    }
}

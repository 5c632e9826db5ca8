/*
 * Supplies the three onboarding pages to a view pager, each a step fragment built from its own
 * layout. All three fragments are created once in the constructor and kept in a list in page
 * order. getItem therefore returns the same instance for a position, and getCount is 3.
 */
package app.onboarding.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.onboarding.fragments.OnboardingStepFragment;

import com.wtsappyy.R;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList();

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments.add(0, OnboardingStepFragment.newInstance(R.layout.fragment_step_one));
        this.fragments.add(1, OnboardingStepFragment.newInstance(R.layout.fragment_step_two));
        this.fragments.add(2, OnboardingStepFragment.newInstance(R.layout.fragment_step_three));
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}

package app.navigation;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

import java.util.Objects;

/**
 * Switches tabs: shows the chosen tab's NavHostFragment and detaches the others, each keeping its
 * own back stack. Any tab but the first sits on a back stack entry named after the first tag.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final SparseArray graphIdToTag;
    public final Ref.ObjectRef<String> selectedItemTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final MutableLiveData<NavController> selectedNavController;

    public BottomNavListener(FragmentManager fragmentManager, SparseArray graphIdToTag, Ref.ObjectRef<String> selectedItemTag, String firstFragmentTag, Ref.BooleanRef isOnFirstFragment, MutableLiveData<NavController> selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTag = graphIdToTag;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Nothing can be committed once the state is saved.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newTag = (String) graphIdToTag.get(item.getItemId());
        if (Objects.equals(newTag, selectedItemTag.element)) {
            return false;
        }
        // Back to the first tab alone, then the new tab on top of it.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newTag);
        if (!newTag.equals(firstFragmentTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            // After the pop above only the first tab is attached; detaching an already detached
            // tab here would attach it again when this entry is popped.
            transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag));
            transaction.addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit();
        }
        selectedItemTag.element = newTag;
        isOnFirstFragment.element = newTag.equals(firstFragmentTag);
        selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}

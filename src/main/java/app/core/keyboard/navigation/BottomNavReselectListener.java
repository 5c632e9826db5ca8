/*
 * Handles a tap on the tab that is already selected. The item id is looked up in graphIdToTag, and
 * that tag finds the tab's NavHostFragment; its controller is then popped back to its graph's
 * start destination.
 */
package app.core.keyboard.navigation;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Reselecting a tab pops its back stack to the start destination of its graph.
 */
public final class BottomNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray graphIdToTag;
    public final FragmentManager fragmentManager;

    public BottomNavReselectListener(SparseArray graphIdToTag, FragmentManager fragmentManager) {
        this.graphIdToTag = graphIdToTag;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        String tag = (String) graphIdToTag.get(item.getItemId());
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        NavController navController = selectedFragment.getNavController();
        // Passing false keeps the start destination itself on the stack, so the tab shows its root
        // screen instead of an empty host.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}

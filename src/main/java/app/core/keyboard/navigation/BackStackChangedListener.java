/*
 * Keeps the selected bottom tab and the active NavController in line with the fragment back stack
 * after each pop. The listener shares mutable state with the code that creates it through Kotlin
 * Ref holders and a LiveData. isOnFirstFragment and firstFragmentGraphId are read at each callback
 * rather than copied, so later writes by other code are seen here. Each change first checks
 * whether the first tab must be selected again, then restarts the current controller's graph if a
 * pop left it with no destination.
 */
package app.core.keyboard.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * Back from another tab pops the entry named after the first tag, so the first tab is selected
 * again.
 */
public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView bottomNavigationView;
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData<NavController> selectedNavController;

    public BackStackChangedListener(BottomNavigationView bottomNavigationView, Ref.BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, Ref.IntRef firstFragmentGraphId, MutableLiveData<NavController> selectedNavController) {
        this.bottomNavigationView = bottomNavigationView;
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public void onBackStackChanged() {
        // The first tab's item is selected only when the flag says another tab is showing and no
        // entry named firstFragmentTag is left, which means the entry carrying that other tab has
        // just been popped.
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNavigationView.setSelectedItemId(firstFragmentGraphId.element);
        }
        // A controller left with no destination after a pop starts its graph again.
        NavController controller = selectedNavController.getValue();
        if (controller != null && controller.getCurrentDestination() == null) {
            controller.navigate(controller.getGraph().getId());
        }
    }

    private boolean isOnBackStack(String name) {
        // Matching uses name.equals, so entries without a name never match.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (name.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }
}

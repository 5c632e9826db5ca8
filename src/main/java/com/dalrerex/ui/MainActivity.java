/*
 * Builds the main screen: a bottom navigation bar with three tabs, each backed by its own
 * NavHostFragment. onCreate blocks screenshots of the window, logs a page view and runs
 * setupBottomNavigation on a fresh launch; onRestoreInstanceState runs it after recreation.
 * setupBottomNavigation wires listeners that share tag and selection state, then publishes the
 * selected tab's NavController in navControllerLiveData, which onSupportNavigateUp reads. onResume
 * checks for root signs on every resume and shows a warning dialog only while a stored preference
 * allows it.
 */
package com.dalrerex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.ScreenHelpers;
import app.binding.ViewIds;
import app.dialog.DismissDialogFunction;
import app.dialog.base.BaseActivity;
import app.keyboard.AnalyticsHolder;
import app.keyboard.EmulatorDetector;
import app.core.keyboard.navigation.BackStackChangedListener;
import app.navigation.BottomNavListener;
import app.core.keyboard.navigation.BottomNavReselectListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wtsappyy.R;

import kotlin.jvm.internal.Ref;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;

public final class MainActivity extends BaseActivity {

    /**
     * Stays null until setupBottomNavigation runs; until then onSupportNavigateUp returns false.
     */
    public LiveData<NavController> navControllerLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);


        EmulatorDetector.isEmulator();
        String className = MainActivity.class.getSimpleName();

        Bundle bundle = new Bundle();
        // The pageName parameter carries the simple class name, "MainActivity".
        bundle.putString("pageName", className);

        FirebaseAnalytics mFirebaseAnalytics = AnalyticsHolder.mFirebaseAnalytics;
        mFirebaseAnalytics.logEvent("page_view", bundle);
        // Only a fresh launch sets up navigation here. Android calls onRestoreInstanceState only
        // when saved state exists, so the setup runs once per creation either way.
        if ((savedInstanceState == null)) {
            setupBottomNavigation();
        }

        // Cached lookup of the root layout
        int mainRoot = ViewIds.mainRoot;
        // The cache is created on first use and keyed by view id, so each id costs one
        // findViewById call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(mainRoot);
        if (view == null) {
            view = this.findViewById(mainRoot);
            this.viewCache.put(mainRoot, view);
        }

        // The cast requires the mainRoot view to be a LinearLayout; any other type throws
        // ClassCastException.
        LinearLayout layout = (LinearLayout) view;
        ScreenHelpers.hideKeyboardOnTouch(layout, layout);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the tab fragments that the fragment manager restored are
        // already present when setup runs.
        setupBottomNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three checks run in order: build tags, known su paths, then a which su lookup. Once one
        // finds root, the later ones are skipped.
        boolean isRooted = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Root indicators: test-keys build, a known su binary, or a resolvable su command
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains is called.
        if(tags != null){
            if(tags.contains("test-keys")){
                isRooted = true;
            }
        }

        if(!isRooted){
            String[] paths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            boolean found = false;

            for(int i = 0; i < paths.length; ++i) {
                String path = paths[i];
                File file = new File(path);
                if (file.exists()) {
                    found = true;
                    isRooted = true;
                    break;
                }
            }

            // found is true only if the path loop hit an existing file, so the process check runs
            // only when no listed path exists.
            if(found != true){
                Process process = null;
                try {
                    // Any line of output from which su counts as rooted. The finally block
                    // destroys the process whether the read succeeds or throws.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    if(in.readLine() != null){
                        isRooted = true;
                    }
                }catch (Throwable e) {
                    // If the command cannot run or its output cannot be read, the device is
                    // treated as not rooted.
                    isRooted = false;
                }finally {
                    if(process != null) {
                        process.destroy();
                    }

                }
            }
        }

        if (isRooted) {
            // The preference defaults to true and is cleared before the dialog is shown, so the
            // warning appears at most once until that preference is reset. Emulators are skipped.
            if (!EmulatorDetector.isEmulator() && preferences.getBoolean("should_show_root_warning", true) == true) {
                preferences.edit().putBoolean("should_show_root_warning", false).apply();
                MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                dialog.title(R.string.root_title, null);
                dialog.message(R.string.root_body, null, null);
                // The dialog's only button is the negative one, which dismisses it.
                dialog.negativeButton(R.string.cancel, null, DismissDialogFunction.INSTANCE);
                dialog.show();
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        LiveData<NavController> liveData = this.navControllerLiveData;
        NavController value ;
        if (liveData != null) {
            value = liveData.getValue();
            if (value != null) {
                return value.navigateUp();
            }
        }
        return false;
    }

    /**
     * Each tab gets one NavHostFragment, tagged "bottomNavigation#" plus its position. Only the
     * selected tab's host stays attached; the others are detached.
     */
    public final void setupBottomNavigation() {
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_nav);

        // The list order fixes the tags: chats is #0, templates #1 and links #2. Index 0 is
        // treated as the first tab.
        Iterable<Integer> navGraphIds = Arrays.asList(new Integer[]{R.navigation.chats, R.navigation.templates, R.navigation.links});

        Intent intent = this.getIntent();

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // Maps each graph's id to its fragment tag. The reselect and selection listeners receive
        // this same map.
        SparseArray graphIdToTag = new SparseArray();
        MutableLiveData<NavController> selectedNavController = new MutableLiveData<NavController>();
        // The Ref holders let the listeners created below share and mutate these values after this
        // method returns.
        Ref.IntRef firstFragmentGraphId = new Ref.IntRef();
        firstFragmentGraphId.element = 0;
        int index = 0;

        // One NavHostFragment per tab; only the selected one stays attached
        for (Integer navGraphId : navGraphIds) {
            String fragmentTag = "bottomNavigation#" + index;
            NavHostFragment navHostFragment = ScreenHelpers.findOrAddNavHost(fragmentManager, fragmentTag, navGraphId, R.id.nav_host_container);
            NavDestination graph = navHostFragment.getNavController().getGraph();
            int graphId = graph.getId();
            if (index == 0) {
                firstFragmentGraphId.element = graphId;
            }

            graphIdToTag.put(graphId, fragmentTag);
            // The selected menu item id is compared with the graph id, so a tab's host is attached
            // only when its item id equals its graph's id.
            if (bottomNavigationView.getSelectedItemId() == graphId) {
                selectedNavController.setValue(navHostFragment.getNavController());
                // The host becomes the primary navigation fragment only when the selected tab is
                // the first one.
                boolean isPrimaryNavFragment = index == 0;
                FragmentTransaction transaction = fragmentManager.beginTransaction().attach(navHostFragment);
                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment);
                }

                // commitNow applies each attach or detach at once, so fragment state is settled
                // before the deep-link pass reuses these hosts.
                transaction.commitNow();
            } else {
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow();
            }
            ++index;
        }

        final Ref.ObjectRef<String> selectedItemTag = new Ref.ObjectRef<String>();
        String selectedTag = (String) graphIdToTag.get(bottomNavigationView.getSelectedItemId());
        selectedItemTag.element = selectedTag;
        String firstFragmentTag = (String) graphIdToTag.get(firstFragmentGraphId.element);

        final Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
        // The comparison handles nulls. Example: if the templates tab is selected,
        // "bottomNavigation#1" is not equal to "bottomNavigation#0", so the flag is false.
        isOnFirstFragment.element = selectedItemTag.element == null ? firstFragmentTag == null : selectedItemTag.element.equals(firstFragmentTag);

        final FragmentManager finalFragmentManager = fragmentManager;
        final String finalFirstTag = firstFragmentTag;
        final Ref.BooleanRef finalIsOnFirstFragment = isOnFirstFragment;

        // This listener receives the same map, Ref holders and LiveData as the back-stack
        // listener, so a change one makes is seen by the other.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(finalFragmentManager,graphIdToTag ,selectedItemTag ,finalFirstTag ,finalIsOnFirstFragment ,selectedNavController));

        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavReselectListener(graphIdToTag ,finalFragmentManager));
        int tagIndex = 0;

        // Select the tab whose graph handles the launch intent's deep link
        for (Integer navGraphId : navGraphIds) {
            String fragmentTag = "bottomNavigation#" + tagIndex;
            NavHostFragment navHostFragment = ScreenHelpers.findOrAddNavHost(fragmentManager, fragmentTag, navGraphId, R.id.nav_host_container);
            boolean handled = navHostFragment.getNavController().handleDeepLink(intent);
            if (handled) {
                int selectedItemId = bottomNavigationView.getSelectedItemId();
                NavDestination graph = navHostFragment.getNavController().getGraph();
                if (selectedItemId != graph.getId()) {
                    NavDestination deepLinkGraph = navHostFragment.getNavController().getGraph();
                    bottomNavigationView.setSelectedItemId(deepLinkGraph.getId());
                }
            }
            ++tagIndex;
        }

        // The back-stack listener shares the first tab's tag, graph id and flag, plus the selected
        // controller, with the selection listener.
        fragmentManager.addOnBackStackChangedListener(new BackStackChangedListener(bottomNavigationView , finalIsOnFirstFragment , finalFragmentManager , finalFirstTag , firstFragmentGraphId , selectedNavController));
        // Published last, so navigate-up uses a controller only after all listeners are in place.
        this.navControllerLiveData = selectedNavController;
    }

    /**
     * A raw map from view id to View, created lazily in onCreate.
     */
    public HashMap viewCache;

}

/*
 * Tests the bottom-navigation shell of `MainActivity`. Each tab runs in its own `NavHostFragment`,
 * and only the visible one counts as the current tab. `shown` reads that host's primary navigation
 * fragment, and `tab` clicks a menu item and then drains the looper. The remaining tests cover
 * reselecting a tab, the root warning dialog shown once and stored in preferences, and hiding the
 * keyboard when a touch lands outside a text field.
 */
package com.wtsappyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.ViewIds;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.chat.ChatsFragment;
import com.dalrerex.ui.links.LinksFragment;
import com.dalrerex.ui.templates.templatesList.TemplatesFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** The visible tab's NavHostFragment. */
    static NavHostFragment host(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return (NavHostFragment) f;
        }
        return null;
    }

    /**
     * `getPrimaryNavigationFragment` on the host's child manager is the destination fragment
     * currently on top of that tab's back stack.
     */
    static Fragment shown(MainActivity main) {
        return host(main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Clicks the item view found by its menu id, as a user tap would, then runs the posted
     * navigation work.
     */
    static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Screens.idle();
    }

    @Test // chats first, the other tabs, back returns to chats
    public void tabs() {
        MainActivity main = Screens.start(MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        assertNotNull(main.findViewById(ViewIds.mainRoot));
        assertTrue(shown(main) instanceof ChatsFragment);
        tab(main, R.id.templates);
        assertTrue(shown(main) instanceof TemplatesFragment);
        tab(main, R.id.links);
        assertTrue(shown(main) instanceof LinksFragment);
        // Back from the links tab is expected to land on chats, the start tab, and not on
        // templates, the tab visited just before.
        main.onBackPressed();
        Screens.idle();
        assertEquals(R.id.chats, nav.getSelectedItemId());
        assertTrue(shown(main) instanceof ChatsFragment);
    }

    @Test // reselecting a tab pops it back to its start destination
    public void reselect() {
        MainActivity main = Screens.start(MainActivity.class);
        Fragment start = shown(main);
        NavController chats = host(main).getNavController();
        // A throwaway destination is added to the chats graph at runtime, so there is something to
        // pop without depending on what the real graph contains.
        FragmentNavigator.Destination other = chats.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        // `generateViewId` gives an id that cannot clash with the ids already in the graph.
        other.setId(View.generateViewId());
        other.setClassName(Fragment.class.getName());
        chats.getGraph().addDestination(other);
        chats.navigate(other.getId());
        Screens.idle();
        assertNotSame(start, shown(main));
        tab(main, R.id.chats);
        // `assertSame`, not just a type check: the original fragment instance must come back,
        // which shows the stack was popped rather than rebuilt.
        assertSame(start, shown(main));
    }

    @Test // the root warning on a test-keys build, once
    public void rootWarning() {
        // A build tagged "test-keys" is what the app treats as rooted, so the warning dialog
        // appears.
        ShadowBuild.setTags("test-keys");
        Screens.start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.root_title), ((TextView) dialog.findViewById(R.id.md_text_title)).getText().toString());
        assertEquals(text(R.string.root_body), ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString());
        // Showing the dialog sets "should_show_root_warning" to false. The default of true in this
        // read would pass only if that write happened.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(Screens.app()).getBoolean("should_show_root_warning", true));
        Screens.start(MainActivity.class);
        // Shown dialogs pile up within one test, so a count of 1 after the second start means no
        // second warning was shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test // a touch under the main root hides the keyboard, except on a text field
    public void touchOutsideATextFieldHidesTheKeyboard() {
        MainActivity main = Screens.start(MainActivity.class);
        InputMethodManager imm = main.getSystemService(InputMethodManager.class);
        View field = main.findViewById(ViewIds.inputPhoneNumber);
        // The keyboard is shown first; otherwise the assertion that a touch on the field keeps it
        // open would prove nothing.
        imm.showSoftInput(field, 0);
        touch(field);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        touch(main.findViewById(R.id.bottom_nav));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private static void touch(View view) {
        // Sends only an `ACTION_DOWN` at (0, 0) straight to the given view. No `ACTION_UP`
        // follows, so no click fires and only the down event is handled.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static String text(int res) {
        return Screens.app().getString(res);
    }
}

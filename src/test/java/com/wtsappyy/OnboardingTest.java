/*
 * Tests the three-page onboarding pager. The Next button moves forward, and its label becomes
 * "Start" on the last page. Back steps one page back, and the indicator row marks the current page
 * with the active drawable. Pressing the button on the last page stores "acceptOnboarding" in the
 * "Settings" preferences, starts `MainActivity` and finishes. A second test recreates the activity
 * and checks that the first page still shows its text.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Next through three pages with dots and label following, Back returns, the last page accepts. */
    @Test
    public void nextBackAndFinish() {
        OnBoardingActivity screen = Screens.start(OnBoardingActivity.class);
        Button next = screen.findViewById(R.id.button_next);
        assertPage(screen, 0, "Next");
        click(next);
        assertPage(screen, 1, "Next");
        // On page 1, back moves the pager to page 0 instead of leaving the screen.
        screen.onBackPressed();
        Screens.idle();
        assertPage(screen, 0, "Next");
        click(next);
        click(next);
        assertPage(screen, 2, "Start");
        // On the last page the same button accepts and leaves instead of paging.
        click(next);
        assertTrue(app().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("acceptOnboarding", false));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Pages that the fragment manager makes anew after a rotation still show their layouts. */
    @Test
    public void pagesSurviveRecreation() {
        // `recreate()` destroys and rebuilds the activity, so the pages come back from the
        // fragment manager's saved state rather than from a fresh adapter.
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().recreate().get();
        Screens.idle();
        ViewGroup page = (ViewGroup) ((ViewPager) screen.findViewById(R.id.viewPager)).getChildAt(0);
        // The first child of page 0 must hold the step-one text, so the recreated page was
        // inflated with its layout and not left empty.
        assertEquals(app().getString(R.string.onboarding_step_one), ((TextView) page.getChildAt(0)).getText().toString());
    }

    private static void click(Button button) {
        button.performClick();
        Screens.idle();
    }

    /**
     * Checks the current page, the button label and all three indicator dots. Exactly the dot at
     * index `page` must come from the active drawable, and the others from the normal one.
     */
    private static void assertPage(OnBoardingActivity screen, int page, String label) {
        assertEquals(page, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(label, ((Button) screen.findViewById(R.id.button_next)).getText().toString());
        ViewGroup dots = screen.findViewById(R.id.layout_indicator);
        for (int i = 0; i < 3; i++) {
            int dot = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == page ? R.drawable.ic_onboarding_indicator_active : R.drawable.ic_onboarding_indicator_normal, dot);
        }
    }
}

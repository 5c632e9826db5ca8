/*
 * Tests the splash screen's five-second hand-off. The RxJava computation and io schedulers are
 * replaced by one `TestScheduler`, so the delay moves only when the test advances that virtual
 * clock. The splash opens onboarding while "acceptOnboarding" is unset and `MainActivity` once it
 * is true. When the user leaves before the time is up, nothing opens. The plugins are reset after
 * each test.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;
import com.dalrerex.ui.splash.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A virtual clock: tasks due on it run only within `advanceTimeBy`, not by real time.
     */
    private final TestScheduler time = new TestScheduler();

    @After
    public void resetRx() {
        // Undoes the scheduler handlers so later tests get the real schedulers again.
        RxJavaPlugins.reset();
    }

    /** After 5 s onboarding opens on a first run, the main screen once onboarding was accepted. */
    @Test
    public void splashOpensOnboardingFirstThenTheMainScreen() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Both schedulers point at the same clock, so a delay on either one waits for
        // `advanceTimeBy`.
        RxJavaPlugins.setIoSchedulerHandler(s -> time);
        assertEquals(OnBoardingActivity.class.getName(), nextAfterFiveSeconds());
        // Set before the second splash starts, so that run reads true and goes to the main screen.
        app().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("acceptOnboarding", true).commit();
        assertEquals(MainActivity.class.getName(), nextAfterFiveSeconds());
    }

    /** Leaving the splash before the 5 s are up opens no screen afterwards. */
    @Test
    public void leavingEarlyOpensNothing() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> time);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Takes the activity all the way to destroyed before the clock passes five seconds.
        splash.pause().stop().destroy();
        time.advanceTimeBy(5, TimeUnit.SECONDS);
        Screens.idle();
        // Nothing started even after the full delay, so leaving has cancelled the pending switch.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Starts a fresh splash and returns the class it opens. Nothing may happen at 4999 ms, and at
     * 5000 ms it must finish and start the next screen, so the delay is exactly 5 s.
     */
    private String nextAfterFiveSeconds() {
        SplashActivity splash = Screens.start(SplashActivity.class);
        time.advanceTimeBy(4999, TimeUnit.MILLISECONDS);
        Screens.idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        // The timer's work is then posted to the main looper, and `idle` runs it.
        Screens.idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}

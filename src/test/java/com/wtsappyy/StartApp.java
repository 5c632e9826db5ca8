/*
 * Starts the app the way a device launcher would and prints a text outline of what appears. It
 * resolves the manifest's launch intent and starts that activity, waits out the splash in real
 * time, then starts whatever the splash opened. For each screen, `print` walks the visible view
 * tree and prints the class, id and text of views that have text or are clickable.
 */
package com.wtsappyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app as a device would (Application, then the launcher
 * activity), lets the splash run out and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The launch intent comes from the manifest's launcher entry, so the first screen is
        // whatever that entry names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch);
        // The schedulers are not replaced here, so the splash delay runs on real time. 5500 ms
        // leaves half a second over the five-second delay.
        Thread.sleep(5500);
        Screens.idle();
        show(shadowOf(splash).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so any activity the splash opens
        // can be started without a fixed type.
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Screens.start(screen, intent);
        System.out.println("== " + screen.getSimpleName());
        print(activity.findViewById(android.R.id.content), "");
        return activity;
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view without an id has a non-positive id, and that check avoids a failed resource
        // lookup.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // For example, a `Button` with id `button_next` and text "Next" prints as `Button
        // #button_next "Next"`. Plain layouts without text and not clickable are left out, but
        // their children are still walked.
        if (!text.isEmpty() || view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

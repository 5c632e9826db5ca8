/*
 * Per-activity module for ActivitySubcomponent; it takes the activity and fragment manager and
 * keeps no fields.
 */
package app.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivityModule {

    public ActivityModule(AppCompatActivity appCompatActivity, FragmentManager fragmentManager) {}
}

package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public final class ScreenHelpers {

    // The tab's NavHostFragment: the one already added under tag, else a new one for the graph.
    public static NavHostFragment findOrAddNavHost(FragmentManager fragmentManager, String tag, int navGraphId, int containerId) {
        NavHostFragment existing = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            return existing;
        }
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        fragmentManager.beginTransaction().add(containerId, navHostFragment, tag).commitNow();
        return navHostFragment;
    }

    // For the view and each view below it that is not a text field, a touch hides the soft
    // keyboard of the root's window.
    public static void hideKeyboardOnTouch(View view, View root) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((touched, event) -> {
                InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideKeyboardOnTouch(group.getChildAt(i), root);
            }
        }
    }

    // Row text: the country and the national number, e.g. "DE +49 1701234567".
    public static String countryNumberText(String nameCode, int phoneCode, String number) {
        return nameCode + " +" + phoneCode + " " + number;
    }

    // The locale of the context's current configuration.
    public static Locale currentLocale(Context context) {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }

    public static boolean addDisposable(CompositeDisposable owner, Disposable d) {
        return owner.add(d);
    }
}

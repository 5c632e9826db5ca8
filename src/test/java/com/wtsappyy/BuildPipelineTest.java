package com.wtsappyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.hbb20.CountryCodePicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Checks the build itself under Robolectric: app and library resources, library assets and a class of each library.
 * A plain Application, so that it does not depend on the app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void appLayoutInflatesWithPinnedId() {
        assertEquals(0x7f0a011f, R.id.mainRoot);
        View root = LayoutInflater.from(context).inflate(R.layout.smoke_check, null);
        TextView text = root.findViewById(0x7f0a011f);
        assertNotNull(text);
        assertEquals("smoke", text.getText().toString());
    }

    @Test
    public void appCompatResourcesResolve() {
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light);
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        View item = LayoutInflater.from(themed).inflate(androidx.appcompat.R.layout.abc_list_menu_item_checkbox, null);
        assertNotNull(item);
    }

    @Test
    public void countryCodePickerLoadsItsResourcesAndPhoneMetadata() {
        CountryCodePicker picker = new CountryCodePicker(context);
        picker.registerCarrierNumberEditText(new EditText(context));
        picker.setFullNumber("+447911123456");
        assertEquals("GB", picker.getSelectedCountryNameCode());
        assertTrue(picker.isValidFullNumber());
    }

    @Test
    public void aClassOfEachLibraryLoads() throws Exception {
        String[] classes = {
            "androidx.appcompat.app.AppCompatActivity", "com.google.android.material.bottomnavigation.BottomNavigationView",
            "androidx.fragment.app.Fragment", "androidx.recyclerview.widget.RecyclerView",
            "androidx.navigation.fragment.NavHostFragment", "androidx.navigation.NavController",
            "androidx.navigation.NavDestination", "androidx.navigation.ui.NavigationUI",
            "androidx.constraintlayout.widget.ConstraintLayout", "androidx.multidex.MultiDex",
            "androidx.viewpager.widget.ViewPager", "androidx.lifecycle.MutableLiveData", "androidx.lifecycle.ViewModel",
            "androidx.lifecycle.LifecycleRegistry", "androidx.lifecycle.Lifecycle", "androidx.core.content.ContextCompat",
            "io.reactivex.Observable", "io.reactivex.android.schedulers.AndroidSchedulers", "timber.log.Timber",
            "com.afollestad.materialdialogs.MaterialDialog", "com.hbb20.CountryCodePicker",
            "io.michaelrocks.libphonenumber.android.PhoneNumberUtil",
            "com.google.android.gms.ads.identifier.AdvertisingIdClient",
            "com.google.android.gms.common.GooglePlayServicesNotAvailableException",
            "com.google.firebase.FirebaseApp", "com.google.firebase.analytics.FirebaseAnalytics",
            "androidx.databinding.ViewDataBinding", "androidx.databinding.adapters.TextViewBindingAdapter",
            "androidx.databinding.DataBinderMapper", "androidx.viewbinding.ViewBinding",
            "dagger.internal.DoubleCheck", "javax.inject.Provider", "kotlin.jvm.internal.Intrinsics",
        };
        for (String name : classes) {
            assertNotNull(name, Class.forName(name, true, getClass().getClassLoader()));
        }
    }
}

/*
 * Robolectric tests of app start-up. One checks that creating the application seeds the template
 * store and uploads a device record carrying the Wi-Fi address. The other checks that opening
 * MainActivity logs a page view through the analytics instance in AnalyticsHolder. LoggedAnalytics
 * shadows FirebaseAnalytics.logEvent and records each event as a string in a static list that the
 * tests clear and inspect.
 */
package com.wtsappyy;

import static com.wtsappyy.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;

import com.dalrerex.ui.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.component.DaggerAppComponent;
import app.keyboard.AnalyticsHolder;
import app.model.AdClickInfo;
import app.model.LanguageMessage;
import app.module.ActivityModule;
import app.presenter.BasePresenter;
import app.repository.AppDataRepository;
import app.repository.realm.RealmChatStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.LoggedAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AppStartTest {
    /**
     * Language codes in template order, with two consecutive template ids per code, so the 19
     * codes cover 38 templates.
     */
    static final String CODES = "en af de fr hi in it ms nl pl pt ro ru es tr ur ca ar zh";

    static AppDataRepository repository() {
        // The repository is reached through the presenter that a new activity subcomponent
        // provides; ActivityModule gets nulls because only the repository is read.
        DaggerAppComponent.ActivitySubcomponent sub = (DaggerAppComponent.ActivitySubcomponent)
                app().getComponent().activityComponent(new ActivityModule(null, null));
        return (AppDataRepository) ((BasePresenter<?>) sub.templateUpdatePresenterProvider.get()).repository;
    }

    /** The 38 templates are seeded once and the device record is uploaded. */
    @Test
    public void startSeedsTemplatesOnceAndUploadsTheDeviceRecord() throws Exception {
        // Fixes the ANDROID_ID so the key of the uploaded record is known; the test reads it back
        // under "ta-device".
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "ta-device");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        app().onCreate();
        // The serial AsyncTask executor runs tasks in order, so waiting on an empty task queued
        // last means every task onCreate queued before it has finished, within a 20 second limit.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(20, TimeUnit.SECONDS);
        Screens.idle();

        List<LanguageMessage> all = ((RealmChatStore) repository().chatStore).realmDao.findAll(LanguageMessage.class);
        String[] codes = CODES.split(" ");
        assertEquals(38, all.size());
        for (int id = 1; id <= 38; id++) {
            // Ids 1 and 2 give codes[0] "en", and ids 37 and 38 give codes[18] "zh".
            assertEquals(codes[(id - 1) / 2], repository().findById(id).getLanguageCode());
        }
        AdClickInfo record = (AdClickInfo) FirebaseDatabase.getInstance().getReference("Android App").child("ta-device").getValue();
        // The time is checked only by pattern: two digits, two digits and a four-digit year, then
        // hour and minute, since the exact value varies.
        assertTrue(record.getDateTime().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        assertNull(record.getAdId());
        assertEquals("192.168.1.20", record.getIpAddress());
    }

    /** Opening a screen logs its page view through the analytics client the app holds. */
    @Test
    public void openingAScreenLogsItsPageView() {
        LoggedAnalytics.events.clear();
        Screens.start(MainActivity.class);
        assertTrue(LoggedAnalytics.events.contains("page_view MainActivity true"));
    }

    @Implements(FirebaseAnalytics.class)
    public static class LoggedAnalytics {
        static final List<String> events = new ArrayList<>();
        @RealObject FirebaseAnalytics self;

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Each entry is the event name, the pageName and whether the shadowed instance is the
            // one AnalyticsHolder holds, e.g. "page_view MainActivity true".
            events.add(name + " " + params.getString("pageName") + " " + (self == AnalyticsHolder.mFirebaseAnalytics));
        }
    }
}

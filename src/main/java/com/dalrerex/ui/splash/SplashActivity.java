package com.dalrerex.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;
import com.wtsappyy.R;

import g.b.i_2;
import g.b.n.b.b_2;
import g.b.n.e.b.d;
import g.b.n.e.b.h_2;
import g.b.n.e.b.j_2;
import g.b.n.e.b.k_2;
import g.b.p.a;

import java.util.concurrent.TimeUnit;

/**
 * activity welcomes users (starting screen)
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        /*
        continue to the next screen after 5 seconds
        & if onboarding is done, go directly to MainActivity
         */
        TimeUnit unit = TimeUnit.MILLISECONDS;
        i_2 timerScheduler = a.a_5;
        b_2.a(unit, "unit is null");
        b_2.a(timerScheduler, "scheduler is null");
        // The delay is clamped to at least 0; with 5000 and MILLISECONDS the splash waits 5
        // seconds before moving on.
        k_2 timer = new k_2(Math.max(5000L, 0L), unit, timerScheduler);
        i_2 observeScheduler = g.b.j.a.a.a_5;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = g.b.b_2.a;
        b_2.a(observeScheduler, "scheduler is null");
        // A buffer size of zero or less is rejected here, before the observing stage is built.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        h_2 observed = new h_2<>(timer, observeScheduler, false, bufferSize);
        i_2 subscribeScheduler = a.b_4;
        b_2.a(subscribeScheduler, "scheduler is null");
        j_2 subscribed = new j_2<>(observed, subscribeScheduler);
        g.b.m.a openNextScreen = new g.b.m.a() {
            @Override
            public final void run() {
                // The target screen is chosen when the delay ends, so it reads the onboarding flag
                // as it is at that moment.
                SplashActivity.this.startActivity(new Intent(SplashActivity.this,
                        SplashActivity.isOnboardingAccepted(SplashActivity.this) ? MainActivity.class : OnBoardingActivity.class));
                // Finishing the splash means Back from the next screen leaves the app instead of
                // returning here.
                SplashActivity.this.finish();
            }
        };
        g.b.m.b_2 emptyConsumer = g.b.n.b.a.d;
        g.b.m.a emptyAction = g.b.n.b.a.c;
        b_2.a(emptyConsumer, "onNext is null");
        b_2.a(emptyConsumer, "onError is null");
        b_2.a(openNextScreen, "onComplete is null");
        b_2.a(emptyAction, "onAfterTerminate is null");
        new d<>(subscribed, emptyConsumer, emptyConsumer, openNextScreen, emptyAction)
                .b(g.b.n.b.a.d, g.b.n.b.a.e, g.b.n.b.a.c, g.b.n.b.a.d);
    }

    /**
     * is user done with onboarding ?
     */
    public static final boolean isOnboardingAccepted(SplashActivity activity) {
        // An absent "acceptOnboarding" key reads as false, so a first launch always goes to
        // onboarding.
        SharedPreferences preferences = activity.getSharedPreferences("Settings", MODE_PRIVATE);
        return preferences.getBoolean("acceptOnboarding", false);
    }
}

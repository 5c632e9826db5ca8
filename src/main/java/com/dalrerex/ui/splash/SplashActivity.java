/*
 * Shows the splash layout, waits 5000 ms on a timer, then opens either the main screen or
 * onboarding and finishes itself. The timer counts on the computation scheduler. Its completion is
 * delivered on the main thread, where the navigation action runs. The subscription is kept in
 * nextScreenTimer so onDestroy can cancel it. The choice of screen reads a boolean flag from the
 * private "Settings" preferences.
 */
package com.dalrerex.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrerex.ui.MainActivity;
import com.dalrerex.ui.onboarding.activities.OnBoardingActivity;
import com.wtsappyy.R;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;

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
        Scheduler timerScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // Math.max clamps a negative delay to zero; here the delay stays 5000, read as
        // milliseconds on the computation scheduler. The timer emits a single value and then
        // completes.
        ObservableTimer timer = new ObservableTimer(Math.max(5000L, 0L), unit, timerScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        // Moves delivery to the main thread, because the completion action starts an activity and
        // finishes this one. The delay-error flag is false.
        ObservableObserveOn observed = new ObservableObserveOn<>(timer, observeScheduler, false, bufferSize);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Only the subscription itself happens on an io thread; the countdown still runs on the
        // scheduler passed to the timer.
        ObservableSubscribeOn subscribed = new ObservableSubscribeOn<>(observed, subscribeScheduler);
        Action openNextScreen = new Action() {
            @Override
            public final void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this,
                        SplashActivity.isOnboardingAccepted(SplashActivity.this) ? MainActivity.class : OnBoardingActivity.class));
                SplashActivity.this.finish();
            }
        };
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        ObjectHelper.requireNonNull(emptyConsumer, "onNext is null");
        ObjectHelper.requireNonNull(emptyConsumer, "onError is null");
        ObjectHelper.requireNonNull(openNextScreen, "onComplete is null");
        ObjectHelper.requireNonNull(emptyAction, "onAfterTerminate is null");
        // The navigation action is attached as the completion hook, so it fires once, after the
        // single tick. The next and error hooks do nothing, and an error goes on to the
        // missing-handler consumer passed to subscribe.
        nextScreenTimer = new ObservableDoOnEach<>(subscribed, emptyConsumer, emptyConsumer, openNextScreen, emptyAction)
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /** Disposed when the splash is destroyed, so a splash left early opens no screen. */
    public Disposable nextScreenTimer;

    @Override
    public void onDestroy() {
        // Cancelling here stops the pending tick, so a splash closed before 5000 ms opens no
        // screen. This relies on onCreate having assigned the field.
        nextScreenTimer.dispose();
        super.onDestroy();
    }

    /**
     * is user done with onboarding ?
     */
    public static final boolean isOnboardingAccepted(SplashActivity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("Settings", MODE_PRIVATE);
        // Defaults to false, so a missing key, as on a first launch, routes to onboarding.
        return preferences.getBoolean("acceptOnboarding", false);
    }
}

/*
 * Settings screen whose bound presenter routes each menu action to one of the show methods here.
 * onCreate takes the presenter from the activity subcomponent, attaches this view, binds it, and
 * fills the title and version text. The actions open the store listing, web pages chosen by
 * locale, a share chooser that also logs an analytics event, or the language screen, and close
 * finishes the activity.
 */
package com.dalrerex.ui.settings.mainSettings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsItemBinding;
import app.component.DaggerAppComponent;
import app.dialog.base.BaseActivity;
import app.settings.menu.SettingsPresenter;
import app.settings.menu.SettingsView;
import app.keyboard.AnalyticsHolder;

import app.ui.ScreenHelpers;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrerex.ui.settings.language.LanguageActivity;
import com.wtsappyy.R;

import javax.inject.Inject;

public final class SettingsActivity extends BaseActivity implements SettingsView {

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        this.presenter = ((DaggerAppComponent.ActivitySubcomponent) this.getController()).settingsPresenterProvider.get();
        SettingsItemBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        presenter.attachView(this);
        binding.setViewModel(presenter);

        // The title is bound to the language code returned by ScreenHelpers.currentLocale(this).
        String lang = ScreenHelpers.currentLocale(this).getLanguage();
        binding.setTitle(lang);


        TextView appInfoText = binding.appInfoText;
        // The version string is formatted with the fixed value "1.5".
        appInfoText.setText(this.getString(R.string.version, new Object[]{"1.5"}));
    }

    @Inject
    public SettingsPresenter<SettingsView> presenter;

    @Override
    public void showRateApp() {
        try {
            // The market scheme is tried first; if no app handles it, ActivityNotFoundException
            // triggers the web URL instead.
            this.startActivity(this.buildStoreIntent("market://details"));
        } catch (ActivityNotFoundException e) {
            this.startActivity(this.buildStoreIntent("https://play.google.com/store/apps/details"));
        }
    }

    public final Intent buildStoreIntent(String format) {
        String url = String.format("%s?id=%s", format, this.getPackageName());

        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }


    @Override
    public void showPrivacy() {

        // Only an exact "ar" language code picks the Arabic page; every other code gets the
        // default page.
        if (ScreenHelpers.currentLocale(this).getLanguage().equals("ar")) {
            Uri uri = Uri
                    .parse("https://www.company.example/ar/privacy-policy");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);

            Bundle b = new Bundle();
            // The "new_window" extra is only passed along; what it does depends on the app that
            // receives the intent.
            b.putBoolean("new_window", true);
            i.putExtras(b);


            try {
                // Any Throwable, including having no browser installed, ends in a short toast
                // instead of a crash.
                startActivity(i);
            } catch (Throwable e) {
                Toast.makeText(this, R.string.browserMessage, Toast.LENGTH_SHORT).show();
            }

        } else {
            Uri uri = Uri
                    .parse("https://www.company.example/privacy-policy");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);

            Bundle b = new Bundle();
            b.putBoolean("new_window", true);
            i.putExtras(b);


            try {
                startActivity(i);
            } catch (Throwable e) {
                Toast.makeText(this, R.string.browserMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void close() {


        finish();
    }

    @Override
    public void showShare() {
        String shareText = this.getString(R.string.wtsappy_share_message);

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("platform", "android app");
        FirebaseAnalytics analytics = AnalyticsHolder.mFirebaseAnalytics;
        // AnalyticsHolder.mFirebaseAnalytics must already be set here, or logEvent fails with a
        // null reference.
        analytics.logEvent("share", analyticsBundle);

        // The shared text is the localized message, a newline, then the link, sent as plain text.
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this).setText(shareText + "\nhttp://short.example/app").setType("text/plain");
        // startChooser always shows the system picker under the share_link title, even when only
        // one app can receive the text.
        builder.setChooserTitle(this.getString(R.string.share_link)).startChooser();
    }

    @Override
    public void showLanguage() {

        Intent intent = new Intent(this, LanguageActivity.class);
        // LanguageActivity opens on top, so this screen stays beneath it in the back stack.
        this.startActivity(intent);

    }

    @Override
    public void showHowToUse() {

        // Same language split as showPrivacy: "ar" gets the Arabic path and everything else the root
        // page.
        if (ScreenHelpers.currentLocale(this).getLanguage().equals("ar")) {
            Uri uri = Uri
                    .parse("https://www.company.example//ar");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);

            Bundle b = new Bundle();
            b.putBoolean("new_window", true);
            i.putExtras(b);


            // This uses the same toast fallback as the privacy page if no app opens the link.
            try {
                startActivity(i);
            } catch (Throwable e) {
                Toast.makeText(this, R.string.browserMessage, Toast.LENGTH_SHORT).show();
            }

        } else {
            Uri uri = Uri
                    .parse("https://www.company.example/");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);

            Bundle b = new Bundle();
            b.putBoolean("new_window", true);
            i.putExtras(b);


            try {
                startActivity(i);
            } catch (Throwable e) {
                Toast.makeText(this, R.string.browserMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }
}

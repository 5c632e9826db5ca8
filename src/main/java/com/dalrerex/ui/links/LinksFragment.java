/*
 * Fragment acting as the view for a WhatsAppPresenter. onCreateView takes the presenter from the
 * activity's Dagger subcomponent, attaches this fragment to it and binds it into the layout. The
 * presenter then calls back through the WhatsAppView methods to show, copy, share or open links.
 * onViewCreated relies on that attachment, since it logs a page view, has the number field
 * registered with the country picker and loads the recent-link history. Recent rows are shown
 * through ShareAdapter, whose share taps come back to onShare.
 */
package com.dalrerex.ui.links;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.component.DaggerAppComponent;
import app.databinding.LinkShareBinding;
import app.dialog.DismissDialogFunction;
import app.dialog.base.BaseFragment;
import app.keyboard.AnalyticsHolder;
import app.model.PhoneRecordDraft;
import app.ui.share.ShareAdapter;
import app.ui.share.WhatsAppPresenter;
import app.ui.share.WhatsAppView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalrerex.ui.settings.mainSettings.SettingsActivity;
import com.hbb20.CountryCodePicker;
import com.wtsappyy.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Links tab: builds https://wa.me/<number> links, opens, shows, copies and shares them, and lists
 * the recent ones.
 */
public final class LinksFragment extends BaseFragment implements WhatsAppView, ShareAdapter.ShareListener {

    public WhatsAppPresenter<WhatsAppView> presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller is cast to the activity subcomponent, so the host must supply that type
        // or the cast throws; the presenter comes from its links presenter provider.
        this.presenter = ((DaggerAppComponent.ActivitySubcomponent) getController()).linksPresenterProvider.get();
        LinkShareBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_links, container, false);
        presenter.attachView(this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("pageName", LinksFragment.class.getSimpleName());
        // Logs a page_view event with this class's simple name as pageName, the same event shape
        // AppStartTest checks for MainActivity.
        AnalyticsHolder.mFirebaseAnalytics.logEvent("page_view", bundle);

        // The number field is registered with the picker before anything reads the picker.
        presenter.onNumberFieldReady();
        presenter.loadHistory();

        // Clearing the recent links asks first
        findCachedView(R.id.clearRecentLinks).setOnClickListener(v -> new MaterialDialog(requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(R.string.clear_recent_numbers_, null)
                .message(R.string.would_you_like_to_clear_all_recently_contacted_numbers, null, null)
                .positiveButton(R.string.clear, null, dialog -> {
                    // The list is loaded again right after clearing so the emptied history shows;
                    // the dialog callback returns Unit because the Kotlin lambda type requires it.
                    presenter.clearHistory();
                    presenter.loadHistory();
                    return Unit.INSTANCE;
                })
                .negativeButton(R.string.cancel, null, DismissDialogFunction.INSTANCE)
                .show());
    }

    @Override
    public void showShareApp() {
        shareApp();
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @Override
    public void registerNumberField() {
        // Links the picker to the number field so the picker reads the typed number together with
        // its country; the presenter asks for this through onNumberFieldReady before it reads the
        // picker.
        CountryCodePicker countrySelectorMain = (CountryCodePicker) findCachedView(ViewIds.countrySelectorMain);
        EditText inputPhoneNumber = (EditText) findCachedView(ViewIds.inputPhoneNumber);
        countrySelectorMain.registerCarrierNumberEditText(inputPhoneNumber);
    }

    @Override
    public void showInvalidNumber() {
        Bundle bundle8 = new Bundle();
        bundle8.putString("type", "contact");
        AnalyticsHolder.mFirebaseAnalytics.logEvent("invalid", bundle8);
        Toast.makeText(getActivity(), getString(R.string.enter_valid_phone_number), Toast.LENGTH_SHORT).show();
    }

    // The presenter has saved the number already, so the list is reloaded after the chat opens.
    @Override
    public void openChat(String link) {
        // If no activity can handle the wa.me link, startActivity throws ActivityNotFoundException
        // and a toast is shown instead; the history is reloaded either way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
        presenter.loadHistory();
    }

    @Override
    public void showLink(String link) {
        ((TextView) findCachedView(ViewIds.generatedLinkView)).setText(link);
    }

    @Override
    public void shareLink(String link) {
        shareText(link);
    }

    // Copies the link shown in generatedLinkView.
    @Override
    public void copyLink() {
        // Reads back the text on screen instead of keeping a copy, so it copies whatever showLink
        // last set, or the layout's initial text if showLink has not run.
        CharSequence link = ((TextView) findCachedView(ViewIds.generatedLinkView)).getText();
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHistory(List<? extends PhoneRecordDraft> history) {
        RecyclerView recentLinks = (RecyclerView) findCachedView(ViewIds.recentLinks);
        // The history is copied into a new ArrayList for the adapter; a null history is passed on
        // as null, not as an empty list.
        recentLinks.setAdapter(new ShareAdapter(requireContext(), history == null ? null : new ArrayList<PhoneRecordDraft>(history), this));
    }

    @Override
    public void onShare(String phone) {
        shareText("https://wa.me/" + phone);
    }

    /**
     * Starts a system chooser for a plain-text share from the hosting activity, titled with
     * share_link; requireActivity throws if the fragment is not attached.
     */
    private void shareText(String text) {
        ShareCompat.IntentBuilder.from(requireActivity())
                .setText(text)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_link))
                .startChooser();
    }
}

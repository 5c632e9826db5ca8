/*
 * Shows a phone-number entry screen with a country picker and a list of recent numbers, and opens
 * a WhatsApp chat for a typed or shared number. onViewCreated attaches this fragment to the
 * presenter, asks it to set up the number field and load contacts, handles a phone number shared
 * in by another app, and installs a watcher on the number field. The CountryCodeHelper methods
 * here (registerNumberField, showContacts, showInvalidNumber and the rest) are the callbacks
 * available to the attached presenter. dialNumber checks which WhatsApp packages are installed and
 * hands the number to an OpenWhatsAppLauncher, either directly or through a chooser dialog. Views
 * are looked up through findCachedView, whose cache is emptied in onDestroyView. chatAdapter is
 * set only by showContacts, and both dialNumber and the clear-recent flow throw while it is unset.
 */
package com.dalrerex.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.component.DaggerAppComponent.ActivitySubcomponent;
import app.contacts.presenter.ContactsPresenter;
import app.contacts.presenter.CountryCodeHelper;
import app.contacts.presenter.LinksAdapter;
import app.databinding.PhoneInputBinding;
import app.dialog.base.BaseFragment;
import app.keyboard.AnalyticsHolder;
import app.model.PhoneRecord;
import app.ui.ScreenHelpers;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.wtsappyy.R;
import com.dalrerex.ui.settings.mainSettings.SettingsActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements CountryCodeHelper so the fragment itself can be passed to the presenter's attachView.
 */
public final class ChatsFragment extends BaseFragment implements CountryCodeHelper {

    /**
     * Set only by showContacts; dialNumber, confirmClearRecent and ClearAllAction read it and
     * throw an uninitialized-property error while it is still null.
     */
    public LinksAdapter chatAdapter;
    /**
     * Marked for field injection, but onCreateView also assigns it from the activity
     * subcomponent's chatsPresenterProvider, and getPresenter throws if it is read while null.
     */
    @Inject
    public ContactsPresenter<CountryCodeHelper> presenter;
    /**
     * Created once per fragment in the constructor and given to every LinksAdapter built in
     * showContacts, so all adapters share one container.
     */
    public CompositeDisposable adapterDisposables;
    /**
     * Raw map from view id to the View found for it; findCachedView creates it lazily and
     * clearViews empties it.
     */
    public HashMap viewCache;

    /**
     * The new container is handed to ScreenHelpers.addDisposable together with the inherited
     * disposables before it is kept for the adapters.
     */
    public ChatsFragment() {
        CompositeDisposable newDisposables = new CompositeDisposable();
        ScreenHelpers.addDisposable(disposables, newDisposables);
        adapterDisposables = newDisposables;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String TAG = ChatsFragment.class.getSimpleName();

        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        // Each time the view is created, a page_view event is logged with the class's simple name
        // as pageName.
        Bundle bundle = new Bundle();
        bundle.putString("pageName", TAG);
        AnalyticsHolder.mFirebaseAnalytics.logEvent("page_view", bundle);

        // The order is attachView, then onNumberFieldReady, then loadContacts, so the view is
        // already attached when the other two calls run.
        presenter.attachView(this);
        presenter.onNumberFieldReady();
        presenter.loadContacts();

        // A phone number shared to the app as plain text is opened right away
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getAction() != null && getActivity().getIntent().hasExtra("android.intent.extra.TEXT") && Intrinsics.areEqual(getActivity().getIntent().getAction(), "android.intent.action.SEND") && getActivity().getIntent().getType() != null && StringsKt.startsWith(getActivity().getIntent().getType(), "text/", false)) {

            String extraPhone = getActivity().getIntent().getStringExtra("android.intent.extra.TEXT");
            // Taken out once read, so a recreated view does not open the same chat again.
            getActivity().getIntent().removeExtra("android.intent.extra.TEXT");

            boolean isInvalidPhone = false;

            // When the shared text is null, this block is skipped, so neither a toast nor a chat
            // follows.
            if (extraPhone != null) {
                if (!TextUtils.isEmpty(extraPhone)) {
                    // Empty text counts as invalid; otherwise the whole string must match the
                    // platform's Patterns.PHONE, so "+1 555 0100" passes while "call 555 0100"
                    // fails.
                    isInvalidPhone = !Patterns.PHONE.matcher(extraPhone).matches();
                } else {
                    isInvalidPhone = true;
                }

                // Invalid input logs an "invalid" event of type contact and shows the same toast
                // text as showInvalidNumber.
                if (isInvalidPhone) {
                    Bundle bundle8 = new Bundle();
                    bundle8.putString("type", "contact");
                    AnalyticsHolder.mFirebaseAnalytics.logEvent("invalid", bundle8);
                    Toast.makeText(getActivity(), R.string.enter_valid_phone_number, Toast.LENGTH_SHORT).show();
                } else {
                    // The shared text goes through the picker, and dialNumber receives the value
                    // read back with getFullNumber, not the raw shared text.
                    CountryCodePicker countrySelectorMain = (CountryCodePicker) findCachedView(ViewIds.countrySelectorMain);
                    Intrinsics.checkExpressionValueIsNotNull(countrySelectorMain, "countrySelectorMain");
                    countrySelectorMain.setFullNumber(extraPhone);

                    CountryCodePicker countrySelectorMain2 = (CountryCodePicker) findCachedView(ViewIds.countrySelectorMain);
                    Intrinsics.checkExpressionValueIsNotNull(countrySelectorMain2, "countrySelectorMain");
                    String fullNumber = countrySelectorMain2.getFullNumber();
                    Intrinsics.checkExpressionValueIsNotNull(fullNumber, "countrySelectorMain.fullNumber");
                    dialNumber(fullNumber);
                }
            }
        }

        // The watcher below moves a typed international prefix into the picker; its ignoreChanges
        // flag guards against its own edits.
        EditText inputPhoneNumber = (EditText) findCachedView(ViewIds.inputPhoneNumber);
        inputPhoneNumber.addTextChangedListener(new TextWatcher() {
            // True while this watcher is writing to the field itself, so the afterTextChanged
            // fired by its own setText returns at once instead of parsing again.
            boolean ignoreChanges = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Moves an international prefix typed into the number field over to the country picker
            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreChanges) {
                    return;
                }
                // Step one removes every character except digits and plus; a null Editable is
                // treated as empty text.
                String pattern = "[^0-9+]";
                Pattern nativePattern = Pattern.compile(pattern);
                Intrinsics.checkExpressionValueIsNotNull(nativePattern, "Pattern.compile(pattern)");
                String phone = nativePattern.matcher(s != null ? s.toString() : "").replaceAll("");
                Intrinsics.checkExpressionValueIsNotNull(phone, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // Step two turns a leading 00 into a plus, so "0044 7911 123456" becomes
                // "00447911123456" and then "+447911123456".
                pattern = "^00";
                nativePattern = Pattern.compile(pattern);
                Intrinsics.checkExpressionValueIsNotNull(nativePattern, "Pattern.compile(pattern)");
                phone = nativePattern.matcher(phone).replaceAll("+");
                Intrinsics.checkExpressionValueIsNotNull(phone, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // Only text that starts with a plus is looked at; local numbers stay as they are.
                if (StringsKt.startsWith(phone, "+", false)) {
                    // If no country is found for the prefix, the text is left as typed.
                    CCPCountry country = CCPCountry.getCountryForNumber(ChatsFragment.this.requireContext(), null, phone);
                    if (country != null) {
                        // With a country found, the plus and then the country's phone code are cut
                        // from the front; for code 44, "+447911123456" becomes "7911123456".
                        pattern = "^\\+";
                        nativePattern = Pattern.compile(pattern);
                        Intrinsics.checkExpressionValueIsNotNull(nativePattern, "Pattern.compile(pattern)");
                        phone = nativePattern.matcher(phone).replaceAll("");
                        Intrinsics.checkExpressionValueIsNotNull(phone, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                        // The phone code is anchored with ^ in a regex, so the code is removed
                        // only when it sits at the very start.
                        String s3 = country.getPhoneCode();
                        StringBuilder sb = new StringBuilder();
                        sb.append("^");
                        sb.append(s3);
                        pattern = sb.toString();
                        nativePattern = Pattern.compile(pattern);
                        Intrinsics.checkExpressionValueIsNotNull(nativePattern, "Pattern.compile(pattern)");
                        phone = nativePattern.matcher(phone).replaceAll("");
                        Intrinsics.checkExpressionValueIsNotNull(phone, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                        // Set before setText, because the listener call that setText fires would
                        // otherwise run this method again on the shortened text.
                        ignoreChanges = true;
                        ((EditText) findCachedView(ViewIds.inputPhoneNumber)).setText(phone);
                        CountryCodePicker countrySelectorMain = (CountryCodePicker) findCachedView(ViewIds.countrySelectorMain);
                        // The picker switches to the country that was found, so the prefix now
                        // lives in the picker instead of the field.
                        countrySelectorMain.setCountryForPhoneCode(Integer.parseInt(country.getPhoneCode()));
                        // The flag is cleared on a later turn of the main-thread loop, after the
                        // change callbacks from setText have finished.
                        new Handler().post(new Runnable() {
                            @Override
                            public final void run() {
                                ignoreChanges = false;
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // Takes the presenter from the activity subcomponent that getController is cast to,
        // replacing any injected value.
        this.presenter = ((ActivitySubcomponent) getController()).chatsPresenterProvider.get();
        PhoneInputBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chats, container, false);
        // The fragment is attached here and again in onViewCreated.
        presenter.attachView(this);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // The binding gets the presenter as its country model, so the layout's expressions read it
        // directly.
        binding.setCountryModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pasteClipboardPhone runs every time the fragment comes back to the foreground.
        pasteClipboardPhone();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps findCachedView from handing back views of the destroyed
        // hierarchy once the view is recreated.
        clearViews();
    }

    @Override
    public void dialNumber(String phone) {
        // Tracks an Adjust event, then chooses which WhatsApp package to open based on what is
        // installed.
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        // Each package is probed with getPackageInfo, and NameNotFoundException means that package
        // is not installed.
        boolean hasWhatsAppMessenger;
        boolean hasWhatsAppBusiness;
        try {
            Activity requireActivity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            requireActivity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            hasWhatsAppMessenger = true;
        } catch (PackageManager.NameNotFoundException unused) {
            hasWhatsAppMessenger = false;
        }
        try {
            Activity requireActivity2 = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity2, "requireActivity()");
            requireActivity2.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            hasWhatsAppBusiness = true;
        } catch (PackageManager.NameNotFoundException unused2) {
            hasWhatsAppBusiness = false;
        }
        // One launcher carries the fragment and the number for every path below, including the
        // chooser dialog.
        OpenWhatsAppLauncher launchWhatsApp = new OpenWhatsAppLauncher(this, phone);

        // When both apps are installed, a chooser lists the whatsAppChoices strings and
        // WhatsAppChoiceListener maps the picked row to a package; dialNumber returns without
        // waiting for the choice.
        if (hasWhatsAppMessenger && hasWhatsAppBusiness) {
            new AlertDialog.Builder(requireContext()).setTitle(R.string.whichWhatsApp).setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_dialog_conversation, getResources().getStringArray(R.array.whatsAppChoices)), new WhatsAppChoiceListener(launchWhatsApp)).show();
        } else if (hasWhatsAppBusiness) {
            launchWhatsApp.launchWhatsApp("com.whatsapp.w4b");
        } else {
            launchWhatsApp.launchWhatsApp("com.whatsapp");
        }
        // After the launch attempt, the list is reloaded and the adapter refreshed; this throws if
        // showContacts has not yet set chatAdapter.
        presenter.loadContacts();
        LinksAdapter linksAdapter = this.chatAdapter;
        if (linksAdapter != null) {
            linksAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
        }
    }

    /**
     * Returns the presenter, throwing an uninitialized-property error instead of returning null.
     */
    public final ContactsPresenter<CountryCodeHelper> getPresenter() {
        ContactsPresenter<CountryCodeHelper> contactsPresenter = this.presenter;
        if (contactsPresenter != null) {
            return contactsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Logs an "invalid" analytics event of type contact and shows a short toast asking for a valid
     * number.
     */
    @Override
    public void showInvalidNumber() {
        Bundle bundle8 = new Bundle();
        bundle8.putString("type", "contact");
        AnalyticsHolder.mFirebaseAnalytics.logEvent("invalid", bundle8);
        Toast.makeText(getActivity(), getString(R.string.enter_valid_phone_number), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers the number field with the picker through registerCarrierNumberEditText, so the
     * picker works with the number typed there.
     */
    @Override
    public void registerNumberField() {
        CountryCodePicker countrySelectorMain = (CountryCodePicker) findCachedView(ViewIds.countrySelectorMain);
        EditText inputPhoneNumber = (EditText) findCachedView(ViewIds.inputPhoneNumber);
        countrySelectorMain.registerCarrierNumberEditText(inputPhoneNumber);
    }

    @Override
    public void showShareApp() {
        shareApp();
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    /**
     * Wraps the given stream of records in a new LinksAdapter and sets it on the recent-chats
     * list; each call replaces the previous adapter.
     */
    @Override
    public void showContacts(Observable<List<PhoneRecord>> chats) {
        if (chats == null) {
            Intrinsics.checkNotNullParameter(chats, "chats");
            throw null;
        }
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        this.chatAdapter = new LinksAdapter(requireContext, chats, this, this.adapterDisposables);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recentChatsRecyclerView);
        LinksAdapter linksAdapter = this.chatAdapter;
        if (linksAdapter != null) {
            recyclerView.setAdapter(linksAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
        }
    }

    /**
     * Asks for confirmation before clearing recent numbers, but only when a context exists and the
     * adapter holds at least one item; an empty list shows nothing.
     */
    @Override
    public void confirmClearRecent() {
        if (getContext() != null) {
            LinksAdapter linksAdapter = this.chatAdapter;
            // An unset adapter throws here, before the count is read.
            if (linksAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
            }
            if (linksAdapter.getItemCount() > 0) {
                Context context = getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    materialDialog.title(Integer.valueOf(R.string.clear_recent_numbers_), null);
                    materialDialog.message(Integer.valueOf(R.string.would_you_like_to_clear_all_recently_contacted_numbers), null, null);

                    // Deletes every recent number once the user confirms
                    final class ClearAllAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
                        @Override
                        public Unit invoke(MaterialDialog dialog) {
                            if (dialog == null) {
                                Intrinsics.checkNotNullParameter(dialog, "dialog");
                                throw null;
                            }
                            Timber.d("ONClear --> start to delete all chats", new Object[0]);
                            // The contacts are cleared before the reload, so the list that is
                            // reloaded already reflects the deletion.
                            ChatsFragment.this.getPresenter().clearContacts();
                            ChatsFragment.this.getPresenter().loadContacts();
                            LinksAdapter adapter = ChatsFragment.this.chatAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }

                        public ClearAllAction() {
                            super(1);
                        }
                    }

                    // Confirming runs ClearAllAction, which clears, reloads, refreshes the adapter
                    // and then dismisses the dialog.
                    materialDialog.positiveButton(Integer.valueOf(R.string.clear), null, new ClearAllAction());
                    // Cancel uses the shared DismissDialogAction singleton, which only dismisses
                    // the dialog.
                    materialDialog.negativeButton(Integer.valueOf(R.string.cancel), null, DismissDialogAction.INSTANCE);
                    materialDialog.show();
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Called from onDestroyView; if the cache was never created, it stays null.
     */
    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Finds a view by id and caches the result per id in viewCache; returns null when the fragment
     * currently has no view.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        // A miss, or an id cached as null, searches the current root view again with findViewById.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // The result is stored even when it is null, and a later call treats that entry as a
            // miss.
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

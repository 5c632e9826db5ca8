/*
 * Lists the user's saved templates and routes taps. Tapping an item or choosing a new template
 * opens the editor for a result, and selected text is shared to WhatsApp. onCreateView takes the
 * presenter from the activity's component, attaches this fragment and binds the presenter as view
 * model. onActivityCreated logs a page view and asks for a load, and onViewCreated installs a
 * fresh adapter on each emission of the presenter's template stream. Any returning result triggers
 * another load, and view lookups go through an id-to-view map emptied when the view is destroyed.
 */
package com.dalrerex.ui.templates.templatesList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.keyboard.AnalyticsHolder;
import app.databinding.TemplateBinding;
import app.component.DaggerAppComponent;
import app.model.LanguageMessage;
import app.dialog.base.BaseFragment;
import app.messages.adapter.MessageAdapter;
import app.messages.adapter.TemplatesPresenter;
import app.messages.adapter.TemplatesView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrerex.ui.templates.updateTemplate.TemplateUpdateActivity;
import com.wtsappyy.R;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This fragment shows templates created by user.
 */
public final class TemplatesFragment extends BaseFragment implements TemplatesView, MessageAdapter.ClickListener {
    @Inject
    public TemplatesPresenter<TemplatesView> presenter;

    public MessageAdapter templatesAdapter;

    /**
     * Maps view ids to views found in the current root. It holds references into one view
     * hierarchy, so it must be emptied when that hierarchy goes away.
     */
    public HashMap viewCache;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String pageName = TemplatesFragment.class.getSimpleName();
        Bundle params = new Bundle();
        params.putString("pageName", pageName);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.mFirebaseAnalytics;
        firebaseAnalytics.logEvent("page_view", params);
        presenter.loadTemplates();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("PLESDELKJD WOKRJDLJ ", new Object[0]);
        // Reloads whatever the request and result codes are, so the editor's save and delete
        // results, and a return with no result, all refresh the list.
        presenter.loadTemplates();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        DaggerAppComponent.ActivitySubcomponent component = (DaggerAppComponent.ActivitySubcomponent) getController();
        // The field is filled here from the component's provider, so the presenter exists before
        // attachView and before the later lifecycle calls that use it.
        presenter = component.templatesPresenterProvider.get();

        // Inflate the layout for this fragment
        TemplateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_templates, container, false);
        presenter.attachView(this);
        binding.setViewModel(presenter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy; otherwise a later view would be served
        // stale references.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        disposables.add(presenter.getTemplates()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object o) {
                        List list = (List) o;
                        // Each emission builds a new adapter over the emitted list, with this
                        // fragment as click listener, and replaces the previous one.
                        templatesAdapter = new MessageAdapter(list, requireContext(),
                                TemplatesFragment.this);
                        RecyclerView templatesRecyclerView =
                                (RecyclerView) findCachedView(ViewIds.templatesRecyclerView);
                        templatesRecyclerView.setAdapter(templatesAdapter);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void openNewTemplate() {
        Intent myIntent = new Intent(getActivity(), TemplateUpdateActivity.class);
        // Request code 1; onActivityResult does not check it.
        startActivityForResult(myIntent, 1);
    }

    @Override
    public void onTextSelected(final String text) { //open whatsApp with the message selected
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
            whatsappIntent.putExtra("jid","@s.whatsapp.net");
            // Restricting the intent to this package makes startActivity throw when that app is
            // missing. The catch then shows the exception text in a short toast.
            whatsappIntent.setPackage("com.whatsapp");
            startActivity(whatsappIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Error\n" + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(final LanguageMessage item) {
        Intent myIntent = new Intent(getActivity(), TemplateUpdateActivity.class);
        // The template id travels under the "template" key, whose presence alone puts the editor
        // in edit mode.
        myIntent.putExtra("template", item.getId());
        startActivityForResult(myIntent, 1);
    }

    @Override
    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // On a miss, looks the id up in the fragment's root and caches the result. With no root
        // yet, it returns null and caches nothing. A view that is not found is stored as null, so
        // the next call searches again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

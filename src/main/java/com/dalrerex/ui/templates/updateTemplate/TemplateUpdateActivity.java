/*
 * Edits, creates or deletes one template. onCreate takes the presenter from the activity's
 * component, binds the edit layout and logs a page view, then attaches itself to the presenter and
 * sets it as view model. setupView picks edit or new mode from the "template" extra. Outcomes come
 * back through the view callbacks. Save and delete both set result code 2 with an "Update" flag
 * and finish, which makes the list screen reload, and views are looked up through a lazily built
 * id-to-view cache.
 */
package com.dalrerex.ui.templates.updateTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.binding.ViewIds;
import app.keyboard.AnalyticsHolder;
import app.databinding.ComposeBinding;
import app.component.DaggerAppComponent;
import app.dialog.base.BaseActivity;
import app.messages.edit.MessageEditPresenter;
import app.messages.edit.MessageEditView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wtsappyy.R;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * user can view/edit/delete a template
 */
public final class TemplateUpdateActivity extends BaseActivity implements MessageEditView {
    @Inject
    public MessageEditPresenter<MessageEditView> presenter;

    public ComposeBinding binding;
    public int templateId;
    /**
     * Id-to-view cache used by findCachedViewById; unlike the list fragment's cache, nothing here
     * clears it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = ((DaggerAppComponent.ActivitySubcomponent) getController()).templateUpdatePresenterProvider.get();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_template);
        String pageName = TemplateUpdateActivity.class.getSimpleName();
        Bundle params = new Bundle();
        params.putString("pageName", pageName);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.mFirebaseAnalytics;
        firebaseAnalytics.logEvent("page_view", params);
        presenter.attachView(this);
        binding.setViewModel(presenter);
    }

    /**
     * initialise this activity according to options selected in previous activity
     * ( user selected to edit template or create new )
     */
    @Override
    public void setupView() {
        // Only the presence of the "template" extra selects edit mode. Otherwise templateId keeps
        // its default of 0.
        if (getIntent().hasExtra("template")) {
            templateId = getIntent().getIntExtra("template", 0);
            // The binding's count receives the template id; new mode sets it to 0.
            binding.setCount(templateId);
            presenter.openMessage(templateId);
            TextView toolbarTitle = (TextView) findCachedViewById(ViewIds.toolbarTitle);
            toolbarTitle.setText(getString(R.string.edit_template));
        } else {
            binding.setCount(0);
            Button delete = (Button) findCachedViewById(ViewIds.delete);
            // New mode has nothing to delete, so the button is hidden.
            delete.setVisibility(View.GONE);
            TextView toolbarTitle = (TextView) findCachedViewById(ViewIds.toolbarTitle);
            toolbarTitle.setText(getString(R.string.new_template));
        }
    }

    @Override
    public void showSaved() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Update", true);
        // Result code 2 with "Update" set to true. The list fragment reloads on any result, so it
        // never checks this code.
        setResult(2, returnIntent);
        finish();
    }

    @Override
    public void showEmptyError() {
        Toast.makeText(getApplicationContext(), getString(R.string.enter_something_to_create_template),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(final String template) {
        TextView toolbarTitle = (TextView) findCachedViewById(ViewIds.toolbarTitle);
        toolbarTitle.setText(getString(R.string.edit_template));
        ((EditText) findCachedViewById(ViewIds.contentEdit)).setText(template);
        Button delete = (Button) findCachedViewById(ViewIds.delete);
        delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmDelete() {
        final MaterialDialog materialDialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        materialDialog.title(R.string.clear_template, null);
        materialDialog.message(R.string.clear_template_confirmation, null, null);
        materialDialog.positiveButton(R.string.clear, null, new Function1<MaterialDialog, Unit>() {
            @Override
            public Unit invoke(MaterialDialog dialog) {
                // templateId holds the id read in setupView in edit mode.
                presenter.deleteMessage(templateId);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        // Cancel only dismisses the dialog; nothing is deleted.
        materialDialog.negativeButton(R.string.cancel, null, DismissDialogAction.INSTANCE);
        materialDialog.show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showNoMessage() {
        Button delete = (Button) findCachedViewById(ViewIds.delete);
        // With no template to show there is nothing to delete.
        delete.setVisibility(View.GONE);
    }

    @Override
    public void showDeleted() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Update", true);
        // Same result as a save, so the list also reloads after a deletion.
        setResult(2, returnIntent);
        finish();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A miss searches the activity's views and caches the result. A null result is cached as
        // null, so it is searched for again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

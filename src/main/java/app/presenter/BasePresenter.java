/*
 * Base presenter that keeps the injected data source for subclasses and the view passed to
 * attachView; the view stays null until that call.
 */
package app.presenter;

import app.dialog.base.MvpView;
import app.repository.DataSource;

import javax.inject.Inject;

public class BasePresenter<V extends MvpView> implements ViewAttachable<V> {
    @SuppressWarnings("WeakerAccess")
    public final DataSource repository;
    @SuppressWarnings("WeakerAccess")
    public V view;

    @Inject
    public BasePresenter(DataSource repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }
}

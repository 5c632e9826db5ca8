/*
 * Contract for presenters that receive their view through one attachView call.
 */
package app.presenter;

import app.dialog.base.MvpView;

public interface ViewAttachable<V extends MvpView> {
  void attachView(V view);
}

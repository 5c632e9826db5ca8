/*
 * Forwards to the WhatsAppPresenterImpl provider and returns its result typed as the
 * WhatsAppPresenter interface, throwing NullPointerException on null. DaggerAppComponent wraps the
 * delegate in DoubleCheck, so this provider and the Impl provider hand out the same presenter
 * object.
 */
package app.module;

import app.ui.share.WhatsAppPresenter;
import app.ui.share.WhatsAppPresenterImpl;
import app.ui.share.WhatsAppView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDataPresenterHolderProvider implements Provider<WhatsAppPresenter<WhatsAppView>> {
  private final ActivityModule activityModule;

  private final Provider<WhatsAppPresenterImpl<WhatsAppView>> presenterProvider;

  public ChatDataPresenterHolderProvider(ActivityModule activityModule,
      Provider<WhatsAppPresenterImpl<WhatsAppView>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WhatsAppPresenter<WhatsAppView> get() {
    WhatsAppPresenter<WhatsAppView> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

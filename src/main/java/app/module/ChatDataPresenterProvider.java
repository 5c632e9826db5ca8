/*
 * Builds a new WhatsAppPresenterImpl from the current DataSource on every get(). Sharing comes
 * only from the DoubleCheck wrapper that DaggerAppComponent puts around this provider.
 */
package app.module;

import app.repository.DataSource;
import app.ui.share.WhatsAppPresenterImpl;
import app.ui.share.WhatsAppView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDataPresenterProvider implements Provider<WhatsAppPresenterImpl<WhatsAppView>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  public ChatDataPresenterProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WhatsAppPresenterImpl<WhatsAppView> get() {
    // dataManagerProvider.get() runs first, so a null repository makes AppDataManagerProvider
    // throw before the presenter is constructed.
    WhatsAppPresenterImpl<WhatsAppView> provided = new WhatsAppPresenterImpl<>(dataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

/*
 * Creates a new MessageEditPresenterImpl from the DataSource each time get() runs. The DoubleCheck
 * wrapper in DaggerAppComponent turns that into one edit presenter per activity subcomponent, and
 * HomePresenterHolderProvider exposes that instance under the MessageEditPresenter interface.
 */
package app.module;

import app.messages.edit.MessageEditPresenterImpl;
import app.messages.edit.MessageEditView;
import app.repository.DataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDataPresenterHolderProvider implements Provider<MessageEditPresenterImpl<MessageEditView>> {
  private final ActivityModule activityModule;

  private final Provider<DataSource> dataManagerProvider;

  public HomeDataPresenterHolderProvider(ActivityModule activityModule,
      Provider<DataSource> dataManagerProvider) {
    this.activityModule = activityModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessageEditPresenterImpl<MessageEditView> get() {
    MessageEditPresenterImpl<MessageEditView> provided = new MessageEditPresenterImpl<>(dataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

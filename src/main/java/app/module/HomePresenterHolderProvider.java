/*
 * Forwards to the MessageEditPresenterImpl provider and returns its result under the
 * MessageEditPresenter interface, throwing NullPointerException on null. Creation happens in
 * HomeDataPresenterHolderProvider and this class adds only the interface view, so with memoized
 * delegates both ActivitySubcomponent fields yield the same edit presenter.
 */
package app.module;

import app.messages.edit.MessageEditPresenter;
import app.messages.edit.MessageEditPresenterImpl;
import app.messages.edit.MessageEditView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenterHolderProvider implements Provider<MessageEditPresenter<MessageEditView>> {
  private final ActivityModule activityModule;

  private final Provider<MessageEditPresenterImpl<MessageEditView>> presenterProvider;

  public HomePresenterHolderProvider(ActivityModule activityModule,
      Provider<MessageEditPresenterImpl<MessageEditView>> presenterProvider) {
    this.activityModule = activityModule;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessageEditPresenter<MessageEditView> get() {
    MessageEditPresenter<MessageEditView> provided = presenterProvider.get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}

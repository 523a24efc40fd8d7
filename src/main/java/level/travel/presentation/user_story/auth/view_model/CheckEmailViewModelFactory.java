/*
 * Builds a CheckEmailViewModel from a caller-supplied SavedStateHandle, a MailAppResolver and an
 * EventLogger. The providers are held from construction and read once per createViewModel call;
 * newInstance takes already resolved values and passes them to the view model's constructor in the
 * same order, handle first.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.auth.MailAppResolver;

public final class CheckEmailViewModelFactory {
  private final Provider<MailAppResolver> authProvider;

  private final Provider<EventLogger> logEventProvider;

  public CheckEmailViewModelFactory(Provider<MailAppResolver> authProvider,
      Provider<EventLogger> logEventProvider) {
    this.authProvider = authProvider;
    this.logEventProvider = logEventProvider;
  }

  public CheckEmailViewModel createViewModel(SavedStateHandle savedHandle) {
    // A null provider stored by the constructor only fails here, when get() is called on it.
    return newInstance(savedHandle, authProvider.get(), logEventProvider.get());
  }

  public static CheckEmailViewModelFactory create(Provider<MailAppResolver> authProvider,
      Provider<EventLogger> logEventProvider) {
    return new CheckEmailViewModelFactory(authProvider, logEventProvider);
  }

  public static CheckEmailViewModel newInstance(SavedStateHandle savedHandle,
      MailAppResolver auth, EventLogger logEvent) {
    return new CheckEmailViewModel(savedHandle, auth, logEvent);
  }
}

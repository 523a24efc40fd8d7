/*
 * Builds a RegistrationFinishedViewModel from a caller-supplied SavedStateHandle, a
 * MailAppResolver, an EventLogger and a SessionController. The three providers are stored at
 * construction and read once per createViewModel call; newInstance passes resolved values to the
 * view model's constructor in that same order.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.auth.MailAppResolver;

public final class RegistrationFinishedViewModelFactory {
  private final Provider<MailAppResolver> authProvider;

  private final Provider<EventLogger> logEventProvider;

  private final Provider<SessionController> routerProvider;

  public RegistrationFinishedViewModelFactory(Provider<MailAppResolver> authProvider,
      Provider<EventLogger> logEventProvider, Provider<SessionController> routerProvider) {
    // Stored unchecked; a null provider only fails later, when createViewModel calls get().
    this.authProvider = authProvider;
    this.logEventProvider = logEventProvider;
    this.routerProvider = routerProvider;
  }

  public RegistrationFinishedViewModel createViewModel(SavedStateHandle savedHandle) {
    // The handle comes from the caller for each view model, while the other three values are taken
    // fresh from their bindings on every call.
    return newInstance(
        savedHandle,
        authProvider.get(),
        logEventProvider.get(),
        routerProvider.get());
  }

  public static RegistrationFinishedViewModelFactory create(
      Provider<MailAppResolver> authProvider, Provider<EventLogger> logEventProvider,
      Provider<SessionController> routerProvider) {
    return new RegistrationFinishedViewModelFactory(authProvider, logEventProvider, routerProvider);
  }

  public static RegistrationFinishedViewModel newInstance(SavedStateHandle savedHandle,
      MailAppResolver auth, EventLogger logEvent, SessionController router) {
    return new RegistrationFinishedViewModel(savedHandle, auth, logEvent, router);
  }
}

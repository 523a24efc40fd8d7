/*
 * Builds a RegistrationViewModel from a caller-supplied SavedStateHandle plus a
 * ClientRegistrationApi, an EventLogger, an IAuthNavigation and a ResourceProvider. The providers
 * are stored at construction and read only inside createViewModel, once per call; newInstance is
 * the single call to the view model's constructor, with the handle first.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.auth.ClientRegistrationApi;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.auth.router.IAuthNavigation;

public final class RegistrationViewModelFactory {
  private final Provider<ClientRegistrationApi> registrationUseCaseProvider;

  private final Provider<EventLogger> logEventProvider;

  private final Provider<IAuthNavigation> navigatorProvider;

  private final Provider<ResourceProvider> presenterProvider;

  public RegistrationViewModelFactory(
      Provider<ClientRegistrationApi> registrationUseCaseProvider,
      Provider<EventLogger> logEventProvider,
      Provider<IAuthNavigation> navigatorProvider, Provider<ResourceProvider> presenterProvider) {
    // No null checks; a null provider fails only when createViewModel calls get() on it.
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.logEventProvider = logEventProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public RegistrationViewModel createViewModel(SavedStateHandle savedHandle) {
    // The argument order must match newInstance: handle, registration API, logger, navigation,
    // resources. Each provider is asked again on every call.
    return newInstance(
        savedHandle,
        registrationUseCaseProvider.get(),
        logEventProvider.get(),
        navigatorProvider.get(),
        presenterProvider.get());
  }

  /**
   * Same as the constructor; generated wiring uses this static entry point.
   */
  public static RegistrationViewModelFactory create(
      Provider<ClientRegistrationApi> registrationUseCaseProvider,
      Provider<EventLogger> logEventProvider,
      Provider<IAuthNavigation> navigatorProvider, Provider<ResourceProvider> presenterProvider) {
    return new RegistrationViewModelFactory(registrationUseCaseProvider, logEventProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Builds the view model from already resolved values, so a caller can supply its own instances
   * without providers.
   */
  public static RegistrationViewModel newInstance(SavedStateHandle savedHandle,
      ClientRegistrationApi registrationUseCase, EventLogger logEvent, IAuthNavigation navigator,
      ResourceProvider presenter) {
    return new RegistrationViewModel(savedHandle, registrationUseCase, logEvent, navigator, presenter);
  }
}

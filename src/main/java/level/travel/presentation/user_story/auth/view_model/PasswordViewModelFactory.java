/*
 * Builds a PasswordViewModel from a caller-supplied SavedStateHandle plus seven dependencies held
 * as Dagger providers. The constructor only stores the providers; createViewModel reads each once
 * per call and hands the values to newInstance, which calls the view model's constructor with the
 * handle first. Here the navigation provider comes second, right after the restore-password
 * contract, rather than near the end as in the login and registration factories.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.auth.ClientSaveApi;
import level.travel.business_logic.use_case.auth.LoginUseCaseContract;
import level.travel.business_logic.use_case.auth.RestorePasswordUseCaseContract;
import level.travel.business_logic.use_case.auth.SavePasswordUseCaseContract;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.auth.router.IAuthNavigation;

public final class PasswordViewModelFactory {
  /**
   * Field names are kept as they stand; the declared type, not the name, decides which constructor
   * slot each provider fills.
   */
  private final Provider<RestorePasswordUseCaseContract> passwordUseCaseProvider;

  private final Provider<IAuthNavigation> navigatorProvider;

  private final Provider<LoginUseCaseContract> changePasswordUseCaseProvider;

  private final Provider<ClientSaveApi> resetPasswordUseCaseProvider;

  private final Provider<SavePasswordUseCaseContract> confirmPasswordUseCaseProvider;

  private final Provider<EventLogger> logEventProvider;

  private final Provider<ResourceProvider> presenterProvider;

  public PasswordViewModelFactory(Provider<RestorePasswordUseCaseContract> passwordUseCaseProvider,
      Provider<IAuthNavigation> navigatorProvider,
      Provider<LoginUseCaseContract> changePasswordUseCaseProvider,
      Provider<ClientSaveApi> resetPasswordUseCaseProvider,
      Provider<SavePasswordUseCaseContract> confirmPasswordUseCaseProvider,
      Provider<EventLogger> logEventProvider, Provider<ResourceProvider> presenterProvider) {
    // Nothing is validated; a null provider fails only when createViewModel calls get() on it.
    this.passwordUseCaseProvider = passwordUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.confirmPasswordUseCaseProvider = confirmPasswordUseCaseProvider;
    this.logEventProvider = logEventProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every call asks each provider again, so two view models share a dependency only if its binding
   * returns the same instance. The argument order follows newInstance: handle, restore,
   * navigation, login, save-client, save-password, logger, resources.
   */
  public PasswordViewModel createViewModel(SavedStateHandle savedHandle) {
    return newInstance(
        savedHandle,
        passwordUseCaseProvider.get(),
        navigatorProvider.get(),
        changePasswordUseCaseProvider.get(),
        resetPasswordUseCaseProvider.get(),
        confirmPasswordUseCaseProvider.get(),
        logEventProvider.get(),
        presenterProvider.get());
  }

  /**
   * Same result as calling the constructor, in the same parameter order; generated wiring builds
   * the factory through this method.
   */
  public static PasswordViewModelFactory create(
      Provider<RestorePasswordUseCaseContract> passwordUseCaseProvider,
      Provider<IAuthNavigation> navigatorProvider,
      Provider<LoginUseCaseContract> changePasswordUseCaseProvider,
      Provider<ClientSaveApi> resetPasswordUseCaseProvider,
      Provider<SavePasswordUseCaseContract> confirmPasswordUseCaseProvider,
      Provider<EventLogger> logEventProvider, Provider<ResourceProvider> presenterProvider) {
    return new PasswordViewModelFactory(passwordUseCaseProvider, navigatorProvider, changePasswordUseCaseProvider, resetPasswordUseCaseProvider, confirmPasswordUseCaseProvider, logEventProvider, presenterProvider);
  }

  /**
   * Takes already resolved values and calls the view model's constructor directly, without reading
   * any provider.
   */
  public static PasswordViewModel newInstance(SavedStateHandle savedHandle,
      RestorePasswordUseCaseContract passwordUseCase, IAuthNavigation navigator,
      LoginUseCaseContract changePasswordUseCase, ClientSaveApi resetPasswordUseCase,
      SavePasswordUseCaseContract confirmPasswordUseCase, EventLogger logEvent,
      ResourceProvider presenter) {
    return new PasswordViewModel(savedHandle, passwordUseCase, navigator, changePasswordUseCase, resetPasswordUseCase, confirmPasswordUseCase, logEvent, presenter);
  }
}

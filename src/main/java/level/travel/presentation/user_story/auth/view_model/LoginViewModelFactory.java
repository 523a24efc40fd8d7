/*
 * Builds a LoginViewModel from a caller-supplied SavedStateHandle plus seven dependencies held as
 * Dagger providers. Nothing is resolved at construction; createViewModel reads each provider once
 * per call and passes the values to newInstance, the only place that calls the view model's
 * constructor. Unlike the other auth view-model factories, the Context comes before the handle.
 */
package level.travel.presentation.user_story.auth.view_model;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.auth.ClientExistenceApi;
import level.travel.business_logic.use_case.auth.LoginUseCaseContract;
import level.travel.business_logic.use_case.auth.PasswordRestoreApi;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.auth.router.IAuthNavigation;

public final class LoginViewModelFactory {
  /**
   * Read on every createViewModel call, so the view model receives whatever Context this binding
   * supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field names are kept as they stand; each provider's type is the one that decides which
   * constructor slot it fills.
   */
  private final Provider<PasswordRestoreApi> loginUseCaseProvider;

  private final Provider<ClientExistenceApi> signUpUseCaseProvider;

  private final Provider<LoginUseCaseContract> logoutUseCaseProvider;

  private final Provider<EventLogger> logEventProvider;

  private final Provider<ResourceProvider> presenterProvider;

  private final Provider<IAuthNavigation> navigatorProvider;

  public LoginViewModelFactory(Provider<Context> contextProvider,
      Provider<PasswordRestoreApi> loginUseCaseProvider,
      Provider<ClientExistenceApi> signUpUseCaseProvider,
      Provider<LoginUseCaseContract> logoutUseCaseProvider,
      Provider<EventLogger> logEventProvider, Provider<ResourceProvider> presenterProvider,
      Provider<IAuthNavigation> navigatorProvider) {
    // Providers are stored unchecked; a null one fails only when createViewModel calls get() on
    // it.
    this.contextProvider = contextProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.logEventProvider = logEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The argument order must match newInstance exactly: Context, handle, the three auth contracts,
   * EventLogger, ResourceProvider, then navigation.
   */
  public LoginViewModel createViewModel(SavedStateHandle savedHandle) {
    return newInstance(
        contextProvider.get(),
        savedHandle,
        loginUseCaseProvider.get(),
        signUpUseCaseProvider.get(),
        logoutUseCaseProvider.get(),
        logEventProvider.get(),
        presenterProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Same result as the constructor; generated wiring builds the factory through this static
   * method.
   */
  public static LoginViewModelFactory create(Provider<Context> contextProvider,
      Provider<PasswordRestoreApi> loginUseCaseProvider,
      Provider<ClientExistenceApi> signUpUseCaseProvider,
      Provider<LoginUseCaseContract> logoutUseCaseProvider,
      Provider<EventLogger> logEventProvider, Provider<ResourceProvider> presenterProvider,
      Provider<IAuthNavigation> navigatorProvider) {
    return new LoginViewModelFactory(contextProvider, loginUseCaseProvider, signUpUseCaseProvider, logoutUseCaseProvider, logEventProvider, presenterProvider, navigatorProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider, so tests or
   * callers can pass their own instances.
   */
  public static LoginViewModel newInstance(Context context, SavedStateHandle savedHandle,
      PasswordRestoreApi loginUseCase, ClientExistenceApi signUpUseCase,
      LoginUseCaseContract logoutUseCase, EventLogger logEvent, ResourceProvider presenter,
      IAuthNavigation navigator) {
    return new LoginViewModel(context, savedHandle, loginUseCase, signUpUseCase, logoutUseCase, logEvent, presenter, navigator);
  }
}

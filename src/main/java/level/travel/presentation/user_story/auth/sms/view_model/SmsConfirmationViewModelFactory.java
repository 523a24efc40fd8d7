/*
 * Builds an SmsConfirmationViewModel from a caller-supplied SavedStateHandle plus nine
 * dependencies taken from Dagger providers. Each provider is read only inside createViewModel,
 * once per call, so nothing is resolved when the factory itself is built. The static create
 * mirrors the constructor, and newInstance is the single place that calls the view model's
 * constructor, with the handle first.
 */
package level.travel.presentation.user_story.auth.sms.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import level.travel.business_logic.service.sms.SmsRetrievalService;
import level.travel.business_logic.use_case.auth.LoginUseCaseContract;
import level.travel.business_logic.use_case.auth.SendCodeApi;
import level.travel.business_logic.use_case.auth.SendSmsCodeUseCaseContract;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutRepository;

public final class SmsConfirmationViewModelFactory {
  /**
   * One provider per view-model dependency; the field names are kept as they stand and do not
   * always match the type each provider supplies.
   */
  private final Provider<SendSmsCodeUseCaseContract> authUseCaseProvider;

  private final Provider<SendCodeApi> sendSmsCodeUseCaseProvider;

  private final Provider<LoginUseCaseContract> accountUseCaseProvider;

  private final Provider<SmsRetrievalService> smsServiceProvider;

  private final Provider<CheckoutRepository> checkoutUseCaseProvider;

  private final Provider<ResourceProvider> presenterProvider;

  private final Provider<SessionController> routerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EventLogger> logEventProvider;

  public SmsConfirmationViewModelFactory(
      Provider<SendSmsCodeUseCaseContract> authUseCaseProvider,
      Provider<SendCodeApi> sendSmsCodeUseCaseProvider,
      Provider<LoginUseCaseContract> accountUseCaseProvider,
      Provider<SmsRetrievalService> smsServiceProvider,
      Provider<CheckoutRepository> checkoutUseCaseProvider,
      Provider<ResourceProvider> presenterProvider,
      Provider<SessionController> routerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EventLogger> logEventProvider) {
    // No provider is checked here; a null provider only fails when createViewModel calls get() on
    // it.
    this.authUseCaseProvider = authUseCaseProvider;
    this.sendSmsCodeUseCaseProvider = sendSmsCodeUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.smsServiceProvider = smsServiceProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logEventProvider = logEventProvider;
  }

  /**
   * Each call asks every provider again, so whether two view models share a dependency depends on
   * how that provider is bound. The order of arguments here must follow newInstance's parameter
   * list.
   */
  public SmsConfirmationViewModel createViewModel(SavedStateHandle savedHandle) {
    return newInstance(
        savedHandle,
        authUseCaseProvider.get(),
        sendSmsCodeUseCaseProvider.get(),
        accountUseCaseProvider.get(),
        smsServiceProvider.get(),
        checkoutUseCaseProvider.get(),
        presenterProvider.get(),
        routerProvider.get(),
        coroutineScopeProvider.get(),
        logEventProvider.get());
  }

  /**
   * Same result as calling the constructor; it exists so generated wiring can build the factory
   * through a static method.
   */
  public static SmsConfirmationViewModelFactory create(
      Provider<SendSmsCodeUseCaseContract> authUseCaseProvider,
      Provider<SendCodeApi> sendSmsCodeUseCaseProvider,
      Provider<LoginUseCaseContract> accountUseCaseProvider,
      Provider<SmsRetrievalService> smsServiceProvider,
      Provider<CheckoutRepository> checkoutUseCaseProvider,
      Provider<ResourceProvider> presenterProvider,
      Provider<SessionController> routerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EventLogger> logEventProvider) {
    return new SmsConfirmationViewModelFactory(authUseCaseProvider, sendSmsCodeUseCaseProvider, accountUseCaseProvider, smsServiceProvider, checkoutUseCaseProvider, presenterProvider, routerProvider, coroutineScopeProvider, logEventProvider);
  }

  /**
   * Constructs the view model directly from already resolved values, bypassing the providers; the
   * handle comes first and the EventLogger last.
   */
  public static SmsConfirmationViewModel newInstance(SavedStateHandle savedHandle,
      SendSmsCodeUseCaseContract authUseCase, SendCodeApi sendSmsCodeUseCase,
      LoginUseCaseContract accountUseCase, SmsRetrievalService smsService,
      CheckoutRepository checkoutUseCase, ResourceProvider presenter, SessionController router,
      CoroutineScope coroutineScope, EventLogger logEvent) {
    return new SmsConfirmationViewModel(savedHandle, authUseCase, sendSmsCodeUseCase, accountUseCase, smsService, checkoutUseCase, presenter, router, coroutineScope, logEvent);
  }
}

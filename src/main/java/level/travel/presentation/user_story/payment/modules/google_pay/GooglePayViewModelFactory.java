/*
 * Builds a GooglePayViewModel by pairing a SavedStateHandle, passed in by the caller, with seven
 * collaborators drawn from javax.inject providers. The constructor and create only store the
 * providers. get resolves each provider and hands the results to newInstance, so the view model is
 * assembled only once a handle exists. The static newInstance lets other code build the view model
 * directly from ready objects, without going through the providers.
 */
package level.travel.presentation.user_story.payment.modules.google_pay;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.payment.ClientOrderFetcher;
import level.travel.business_logic.use_case.payment.GooglePayProcessor;
import level.travel.business_logic.use_case.payment.PaymentStateUpdater;
import level.travel.presentation.IntStateHolder;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator;

public final class GooglePayViewModelFactory {
  /**
   * Providers are held rather than their values, so each get call resolves them at that moment;
   * whether that gives a shared or a new object depends on the binding behind each provider.
   */
  private final Provider<ResourceProvider> uiProvider;

  private final Provider<IntStateHolder> presenterProvider;

  private final Provider<PaymentNavigator> routerProvider;

  private final Provider<EventLogger> useCaseProvider;

  private final Provider<ClientOrderFetcher> paymentUseCaseProvider;

  private final Provider<PaymentStateUpdater> paymentCoordinatorProvider;

  private final Provider<GooglePayProcessor> paymentServiceProvider;

  public GooglePayViewModelFactory(
      final Provider<ResourceProvider> uiProvider,
      final Provider<IntStateHolder> presenterProvider,
      final Provider<PaymentNavigator> routerProvider,
      final Provider<EventLogger> useCaseProvider,
      final Provider<ClientOrderFetcher> paymentUseCaseProvider,
      final Provider<PaymentStateUpdater> paymentCoordinatorProvider,
      final Provider<GooglePayProcessor> paymentServiceProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.paymentCoordinatorProvider = paymentCoordinatorProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static GooglePayViewModelFactory create(
      final Provider<ResourceProvider> uiProvider,
      final Provider<IntStateHolder> presenterProvider, final Provider<PaymentNavigator> routerProvider,
      final Provider<EventLogger> useCaseProvider, final Provider<ClientOrderFetcher> paymentUseCaseProvider,
      final Provider<PaymentStateUpdater> paymentCoordinatorProvider,
      final Provider<GooglePayProcessor> paymentServiceProvider) {
    return new GooglePayViewModelFactory(uiProvider, presenterProvider, routerProvider, useCaseProvider, paymentUseCaseProvider, paymentCoordinatorProvider, paymentServiceProvider);
  }

  /**
   * Takes the handle first and the collaborators in field order, and passes them in that same
   * order to the GooglePayViewModel constructor, so a new dependency has to be added to both
   * lists.
   */
  public static GooglePayViewModel newInstance(final SavedStateHandle handle,
      final ResourceProvider ui, final IntStateHolder presenter, final PaymentNavigator router,
      final EventLogger useCase, final ClientOrderFetcher paymentUseCase,
      final PaymentStateUpdater paymentCoordinator, final GooglePayProcessor paymentService) {
    return new GooglePayViewModel(handle, ui, presenter, router, useCase, paymentUseCase, paymentCoordinator, paymentService);
  }

  /**
   * Calls each provider's get once per call, in field order, so two calls ask the providers twice
   * and return two separate view models.
   */
  public GooglePayViewModel get(final SavedStateHandle handle) {
    return newInstance(handle, uiProvider.get(), presenterProvider.get(), routerProvider.get(), useCaseProvider.get(), paymentUseCaseProvider.get(), paymentCoordinatorProvider.get(), paymentServiceProvider.get());
  }
}

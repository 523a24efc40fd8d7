/*
 * Assembles a PaymentViewModel from a per-call SavedStateHandle and ten collaborators. They cover
 * resources, integer state, navigation, event logging, order and payment-data fetching, card
 * payment, payment preparation, a void action and trigger dispatch. Each collaborator arrives as a
 * Provider stored at construction. createViewModel resolves all ten in field order and passes them
 * with the handle to newInstance, which calls the eleven-argument constructor, so the order in
 * newInstance must match PaymentViewModel's constructor.
 */
package level.travel.presentation.user_story.payment.modules.confirmation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.business_logic.use_case.payment.CardPaymentProcessor;
import level.travel.business_logic.use_case.payment.ClientOrderFetcher;
import level.travel.business_logic.use_case.payment.PaymentDataFetcher;
import level.travel.business_logic.use_case.payment.PaymentPreparer;
import level.travel.business_logic.use_case.payment.VoidAction;
import level.travel.presentation.IntStateHolder;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator;

public final class PaymentViewModelFactory  {
  /**
   * These fields are named after their types without a Provider suffix, yet each one holds a
   * Provider, so call get before using the value.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IntStateHolder> intStateHolder;

  private final Provider<PaymentNavigator> paymentNavigator;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ClientOrderFetcher> clientOrderFetcher;

  private final Provider<CardPaymentProcessor> cardPaymentProcessor;

  private final Provider<PaymentDataFetcher> paymentDataFetcher;

  private final Provider<PaymentPreparer> paymentPreparer;

  private final Provider<VoidAction> voidAction;

  private final Provider<TriggerDispatcher> triggerDispatcher;

  public PaymentViewModelFactory(Provider<ResourceProvider> resourceProvider,
      Provider<IntStateHolder> intStateHolder, Provider<PaymentNavigator> paymentNavigator,
      Provider<EventLogger> eventLogger, Provider<ClientOrderFetcher> clientOrderFetcher,
      Provider<CardPaymentProcessor> cardPaymentProcessor,
      Provider<PaymentDataFetcher> paymentDataFetcher, Provider<PaymentPreparer> paymentPreparer,
      Provider<VoidAction> voidAction, Provider<TriggerDispatcher> triggerDispatcher) {
    this.resourceProvider = resourceProvider;
    this.intStateHolder = intStateHolder;
    this.paymentNavigator = paymentNavigator;
    this.eventLogger = eventLogger;
    this.clientOrderFetcher = clientOrderFetcher;
    this.cardPaymentProcessor = cardPaymentProcessor;
    this.paymentDataFetcher = paymentDataFetcher;
    this.paymentPreparer = paymentPreparer;
    this.voidAction = voidAction;
    this.triggerDispatcher = triggerDispatcher;
  }

  /**
   * Mirrors the constructor. The argument order follows the fields and must stay aligned with the
   * order in which createViewModel passes values to newInstance.
   */
  public static PaymentViewModelFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<IntStateHolder> intStateHolder, Provider<PaymentNavigator> paymentNavigator,
      Provider<EventLogger> eventLogger, Provider<ClientOrderFetcher> clientOrderFetcher,
      Provider<CardPaymentProcessor> cardPaymentProcessor,
      Provider<PaymentDataFetcher> paymentDataFetcher, Provider<PaymentPreparer> paymentPreparer,
      Provider<VoidAction> voidAction, Provider<TriggerDispatcher> triggerDispatcher) {
    return new PaymentViewModelFactory(resourceProvider, intStateHolder, paymentNavigator, eventLogger, clientOrderFetcher, cardPaymentProcessor, paymentDataFetcher, paymentPreparer, voidAction, triggerDispatcher);
  }

  /**
   * Static path for when every dependency is already resolved. It adds nothing beyond calling the
   * constructor, so the handle and the ten services go in exactly the order the constructor
   * expects.
   */
  public static PaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, IntStateHolder intStateHolder,
      PaymentNavigator paymentNavigator, EventLogger eventLogger,
      ClientOrderFetcher clientOrderFetcher, CardPaymentProcessor cardPaymentProcessor,
      PaymentDataFetcher paymentDataFetcher, PaymentPreparer paymentPreparer, VoidAction voidAction,
      TriggerDispatcher triggerDispatcher) {
    return new PaymentViewModel(savedStateHandle, resourceProvider, intStateHolder, paymentNavigator, eventLogger, clientOrderFetcher, cardPaymentProcessor, paymentDataFetcher, paymentPreparer, voidAction, triggerDispatcher);
  }

  /**
   * All ten get calls happen on every invocation, in field order. If any binding throws, no view
   * model is built and the later providers are never consulted.
   */
  public PaymentViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, resourceProvider.get(), intStateHolder.get(), paymentNavigator.get(), eventLogger.get(), clientOrderFetcher.get(), cardPaymentProcessor.get(), paymentDataFetcher.get(), paymentPreparer.get(), voidAction.get(), triggerDispatcher.get());
  }
}

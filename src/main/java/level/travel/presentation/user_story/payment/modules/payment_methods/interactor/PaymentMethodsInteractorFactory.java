/*
 * Supplies PaymentMethodsInteractor instances through Dagger's Factory interface, building each
 * from an order facade, a credit API, a client facade and a Google Pay facade. The four providers
 * are fixed at construction. get resolves them in declaration order and passes the results to
 * newInstance, the one place that calls the interactor constructor. The static create mirrors the
 * constructor, so callers can build the factory without new.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.interactor;

import googlepay.GooglePayFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.order.OrderFacadeApi;

import dalravel.DalravelCreditApi;

public final class PaymentMethodsInteractorFactory implements Factory<PaymentMethodsInteractor> {
  private final Provider<OrderFacadeApi> orderFacadeProvider;

  private final Provider<DalravelCreditApi> dalravelCreditApiProvider;

  private final Provider<ClientFacade2> clientFacadeProvider;

  private final Provider<GooglePayFacade> googlePayFacadeProvider;

  public PaymentMethodsInteractorFactory(final Provider<OrderFacadeApi> orderFacadeProvider,
      final Provider<DalravelCreditApi> dalravelCreditApiProvider,
      final Provider<ClientFacade2> clientFacadeProvider,
      final Provider<GooglePayFacade> googlePayFacadeProvider) {
    this.orderFacadeProvider = orderFacadeProvider;
    this.dalravelCreditApiProvider = dalravelCreditApiProvider;
    this.clientFacadeProvider = clientFacadeProvider;
    this.googlePayFacadeProvider = googlePayFacadeProvider;
  }

  public static PaymentMethodsInteractorFactory create(
      final Provider<OrderFacadeApi> orderFacadeProvider,
      final Provider<DalravelCreditApi> dalravelCreditApiProvider,
      final Provider<ClientFacade2> clientFacadeProvider,
      final Provider<GooglePayFacade> googlePayFacadeProvider) {
    return new PaymentMethodsInteractorFactory(orderFacadeProvider, dalravelCreditApiProvider, clientFacadeProvider, googlePayFacadeProvider);
  }

  /**
   * Parameter order must match the PaymentMethodsInteractor constructor, which receives them
   * unchanged.
   */
  public static PaymentMethodsInteractor newInstance(final OrderFacadeApi orderFacade,
      final DalravelCreditApi dalravelCreditApi, final ClientFacade2 clientFacade,
      final GooglePayFacade googlePayFacade) {
    return new PaymentMethodsInteractor(orderFacade, dalravelCreditApi, clientFacade, googlePayFacade);
  }

  /**
   * Nothing is cached here: each call resolves all four providers and constructs a fresh
   * interactor.
   */
  @Override
  public PaymentMethodsInteractor get() {
    return newInstance(orderFacadeProvider.get(), dalravelCreditApiProvider.get(), clientFacadeProvider.get(), googlePayFacadeProvider.get());
  }
}

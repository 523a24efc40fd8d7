/*
 * Supplies PaymentNetworkService instances built around a PaymentApi obtained from the injected
 * provider.
 */
package level.travel.business_logic.service.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.PaymentApi;

public final class PaymentNetworkServiceFactory implements Factory<PaymentNetworkService> {
  private final Provider<PaymentApi> clientProvider;

  public PaymentNetworkServiceFactory(Provider<PaymentApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PaymentNetworkServiceFactory create(Provider<PaymentApi> clientProvider) {
    return new PaymentNetworkServiceFactory(clientProvider);
  }

  /**
   * Forwards the PaymentApi unchanged as the service's only constructor argument.
   */
  public static PaymentNetworkService newInstance(PaymentApi passApi) {
    return new PaymentNetworkService(passApi);
  }

  @Override
  public PaymentNetworkService get() {
    // The provider is queried on every call, and a new service results each time.
    return newInstance(clientProvider.get());
  }
}

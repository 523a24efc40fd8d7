package level.travel.business_logic.service.payment;

import dagger.internal.Factory;

import fc.a_2;

import api.PaymentApi;

/**
 * Builds a PaymentNetworkService from a single PaymentApi source.
 */
public final class PaymentNetworkServiceFactory implements Factory<PaymentNetworkService> {
  private final a_2<PaymentApi> clientProvider;

  public PaymentNetworkServiceFactory(a_2<PaymentApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PaymentNetworkServiceFactory create(a_2<PaymentApi> clientProvider) {
    return new PaymentNetworkServiceFactory(clientProvider);
  }

  public static PaymentNetworkService newInstance(PaymentApi passApi) {
    return new PaymentNetworkService(passApi);
  }

  @Override
  public PaymentNetworkService get() {
    // The source is read on every call, so each get() returns a new service.
    return newInstance(clientProvider.get());
  }
}

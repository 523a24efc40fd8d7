package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import googlepay.GooglePayFacade;

/**
 * Dagger factory for GooglePayPaymentUseCase. It needs only the GooglePayFacade, unlike
 * GooglePayCheckoutUseCase, which also takes an OrderFacadeApi.
 */
public final class GooglePayPaymentUseCaseFactory implements Factory<GooglePayPaymentUseCase> {
  private final fc.a_2<GooglePayFacade> serviceProvider;

  public GooglePayPaymentUseCaseFactory(fc.a_2<GooglePayFacade> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GooglePayPaymentUseCaseFactory create(
      fc.a_2<GooglePayFacade> serviceProvider) {
    return new GooglePayPaymentUseCaseFactory(serviceProvider);
  }

  public static GooglePayPaymentUseCase newInstance(GooglePayFacade service) {
    return new GooglePayPaymentUseCase(service);
  }

  @Override
  public GooglePayPaymentUseCase get() {
    return newInstance(serviceProvider.get());
  }
}

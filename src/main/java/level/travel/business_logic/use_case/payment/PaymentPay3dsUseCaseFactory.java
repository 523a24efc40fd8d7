/*
 * Builds PaymentPay3dsUseCase objects for Dagger. get() takes a PaymentFacade from the stored
 * provider, and newInstance constructs the use case around it.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import payments.PaymentFacade;

public final class PaymentPay3dsUseCaseFactory implements Factory<PaymentPay3dsUseCase> {
  /**
   * Kept as a provider rather than a facade instance, so each get() obtains the facade at the
   * moment it is called.
   */
  private final javax.inject.Provider<PaymentFacade> paymentFacadeProvider;

  public PaymentPay3dsUseCaseFactory(javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    this.paymentFacadeProvider = paymentFacadeProvider;
  }

  public static PaymentPay3dsUseCaseFactory create(
      javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    return new PaymentPay3dsUseCaseFactory(paymentFacadeProvider);
  }

  public static PaymentPay3dsUseCase newInstance(PaymentFacade paymentFacade) {
    return new PaymentPay3dsUseCase(paymentFacade);
  }

  @Override
  public PaymentPay3dsUseCase get() {
    return newInstance(paymentFacadeProvider.get());
  }
}

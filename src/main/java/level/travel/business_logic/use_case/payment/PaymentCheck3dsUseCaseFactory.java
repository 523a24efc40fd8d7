/*
 * Builds PaymentCheck3dsUseCase objects for Dagger. The PaymentFacade provider stored at
 * construction is queried on each get(), and newInstance wraps the facade in a new use case.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import payments.PaymentFacade;

public final class PaymentCheck3dsUseCaseFactory implements Factory<PaymentCheck3dsUseCase> {
  private final javax.inject.Provider<PaymentFacade> paymentFacadeProvider;

  public PaymentCheck3dsUseCaseFactory(javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    this.paymentFacadeProvider = paymentFacadeProvider;
  }

  public static PaymentCheck3dsUseCaseFactory create(
      javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    return new PaymentCheck3dsUseCaseFactory(paymentFacadeProvider);
  }

  public static PaymentCheck3dsUseCase newInstance(PaymentFacade paymentFacade) {
    // Uses new, so every call returns a distinct use case object whether or not the PaymentFacade
    // is shared.
    return new PaymentCheck3dsUseCase(paymentFacade);
  }

  @Override
  public PaymentCheck3dsUseCase get() {
    return newInstance(paymentFacadeProvider.get());
  }
}

/*
 * Builds PaymentCreateUseCase objects for Dagger by resolving a PaymentFacade from its provider in
 * get() and passing it to newInstance.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import payments.PaymentFacade;

public final class PaymentCreateUseCaseFactory implements Factory<PaymentCreateUseCase> {
  private final javax.inject.Provider<PaymentFacade> paymentFacadeProvider;

  public PaymentCreateUseCaseFactory(javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    this.paymentFacadeProvider = paymentFacadeProvider;
  }

  /**
   * Returns a new factory around the given provider and behaves the same as calling the
   * constructor.
   */
  public static PaymentCreateUseCaseFactory create(
      javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    return new PaymentCreateUseCaseFactory(paymentFacadeProvider);
  }

  public static PaymentCreateUseCase newInstance(PaymentFacade paymentFacade) {
    return new PaymentCreateUseCase(paymentFacade);
  }

  @Override
  public PaymentCreateUseCase get() {
    return newInstance(paymentFacadeProvider.get());
  }
}

/*
 * Builds PaymentPrepareNativeUseCase objects for Dagger, one per get() call. Each one wraps the
 * PaymentFacade that the stored provider returns at that moment.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import payments.PaymentFacade;

public final class PaymentPrepareNativeUseCaseFactory implements Factory<PaymentPrepareNativeUseCase> {
  private final javax.inject.Provider<PaymentFacade> paymentFacadeProvider;

  public PaymentPrepareNativeUseCaseFactory(javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    this.paymentFacadeProvider = paymentFacadeProvider;
  }

  public static PaymentPrepareNativeUseCaseFactory create(javax.inject.Provider<PaymentFacade> paymentFacadeProvider) {
    return new PaymentPrepareNativeUseCaseFactory(paymentFacadeProvider);
  }

  /**
   * Lets code that already holds a PaymentFacade build the use case directly. get() also routes
   * through here, so both paths construct it the same way.
   */
  public static PaymentPrepareNativeUseCase newInstance(PaymentFacade paymentFacade) {
    return new PaymentPrepareNativeUseCase(paymentFacade);
  }

  @Override
  public PaymentPrepareNativeUseCase get() {
    return newInstance(paymentFacadeProvider.get());
  }
}

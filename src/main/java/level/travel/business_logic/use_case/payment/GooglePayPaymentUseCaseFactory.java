/*
 * Builds GooglePayPaymentUseCase objects for Dagger from a single GooglePayFacade provider. get()
 * resolves the facade, and newInstance wraps it in a new use case.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import googlepay.GooglePayFacade;

public final class GooglePayPaymentUseCaseFactory implements Factory<GooglePayPaymentUseCase> {
  private final javax.inject.Provider<GooglePayFacade> serviceProvider;

  public GooglePayPaymentUseCaseFactory(javax.inject.Provider<GooglePayFacade> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GooglePayPaymentUseCaseFactory create(
      javax.inject.Provider<GooglePayFacade> serviceProvider) {
    return new GooglePayPaymentUseCaseFactory(serviceProvider);
  }

  /**
   * Static entry point for building the use case from an existing GooglePayFacade without going
   * through a provider.
   */
  public static GooglePayPaymentUseCase newInstance(GooglePayFacade service) {
    return new GooglePayPaymentUseCase(service);
  }

  @Override
  public GooglePayPaymentUseCase get() {
    return newInstance(serviceProvider.get());
  }
}

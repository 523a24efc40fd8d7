/*
 * Builds GooglePayCheckoutUseCase objects for Dagger, combining a GooglePayFacade with an
 * OrderFacadeApi. Each get() asks both providers for a value, the GooglePayFacade first. It passes
 * them to newInstance, which calls the use case constructor in the same order.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import googlepay.GooglePayFacade;
import level.travel.business_logic.facade.order.OrderFacadeApi;

public final class GooglePayCheckoutUseCaseFactory implements Factory<GooglePayCheckoutUseCase> {
  private final javax.inject.Provider<GooglePayFacade> serviceProvider;

  private final javax.inject.Provider<OrderFacadeApi> orderFacadeProvider;

  public GooglePayCheckoutUseCaseFactory(javax.inject.Provider<GooglePayFacade> serviceProvider,
      javax.inject.Provider<OrderFacadeApi> orderFacadeProvider) {
    this.serviceProvider = serviceProvider;
    this.orderFacadeProvider = orderFacadeProvider;
  }

  public static GooglePayCheckoutUseCaseFactory create(
      javax.inject.Provider<GooglePayFacade> serviceProvider,
      javax.inject.Provider<OrderFacadeApi> orderFacadeProvider) {
    return new GooglePayCheckoutUseCaseFactory(serviceProvider, orderFacadeProvider);
  }

  public static GooglePayCheckoutUseCase newInstance(GooglePayFacade service,
      OrderFacadeApi orderFacade) {
    return new GooglePayCheckoutUseCase(service, orderFacade);
  }

  @Override
  public GooglePayCheckoutUseCase get() {
    // Arguments are evaluated left to right, so serviceProvider is queried before
    // orderFacadeProvider on each call. Swapping them would change that order.
    return newInstance(serviceProvider.get(), orderFacadeProvider.get());
  }
}

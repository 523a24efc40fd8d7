/*
 * Builds CancellationReasonsUseCase objects for Dagger. Each get() call asks the stored
 * OrderEditingApi provider for a value and passes it to newInstance.
 */
package level.travel.business_logic.use_case.order.cancellation;

import dagger.internal.Factory;

import level.travel.business_logic.facade.order.OrderEditingApi;

public final class CancellationReasonsUseCaseFactory implements Factory<CancellationReasonsUseCase> {
  private final javax.inject.Provider<OrderEditingApi> orderFacadeProvider;

  public CancellationReasonsUseCaseFactory(javax.inject.Provider<OrderEditingApi> orderFacadeProvider) {
    this.orderFacadeProvider = orderFacadeProvider;
  }

  public static CancellationReasonsUseCaseFactory create(
      javax.inject.Provider<OrderEditingApi> orderFacadeProvider) {
    return new CancellationReasonsUseCaseFactory(orderFacadeProvider);
  }

  public static CancellationReasonsUseCase newInstance(OrderEditingApi orderFacade) {
    return new CancellationReasonsUseCase(orderFacade);
  }

  @Override
  public CancellationReasonsUseCase get() {
    // Each call yields a new use case through newInstance, even when the provider returns the same
    // facade.
    return newInstance(orderFacadeProvider.get());
  }
}

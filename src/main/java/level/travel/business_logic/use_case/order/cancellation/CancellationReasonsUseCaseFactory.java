package level.travel.business_logic.use_case.order.cancellation;

import dagger.internal.Factory;

import level.travel.business_logic.facade.order.OrderEditingApi;

/**
 * Dagger factory that builds a new CancellationReasonsUseCase on every get(); this class caches
 * neither the use case nor the OrderEditingApi it receives.
 */
public final class CancellationReasonsUseCaseFactory implements Factory<CancellationReasonsUseCase> {
  private final fc.a_2<OrderEditingApi> orderFacadeProvider;

  public CancellationReasonsUseCaseFactory(fc.a_2<OrderEditingApi> orderFacadeProvider) {
    this.orderFacadeProvider = orderFacadeProvider;
  }

  public static CancellationReasonsUseCaseFactory create(
      fc.a_2<OrderEditingApi> orderFacadeProvider) {
    return new CancellationReasonsUseCaseFactory(orderFacadeProvider);
  }

  public static CancellationReasonsUseCase newInstance(OrderEditingApi orderFacade) {
    return new CancellationReasonsUseCase(orderFacade);
  }

  @Override
  public CancellationReasonsUseCase get() {
    return newInstance(orderFacadeProvider.get());
  }
}

/*
 * Builds OrderCancellationUseCase objects for Dagger from two providers, one for OrderEditingApi
 * and one for SessionController. get() resolves both on every call, and newInstance passes them to
 * the use case constructor in that order.
 */
package level.travel.business_logic.use_case.order.cancellation;

import dagger.internal.Factory;

import level.travel.business_logic.facade.order.OrderEditingApi;
import level.travel.presentation.SessionController;

public final class OrderCancellationUseCaseFactory implements Factory<OrderCancellationUseCase> {
  private final javax.inject.Provider<OrderEditingApi> orderFacadeProvider;

  /**
   * Supplies the SessionController that becomes the second constructor argument. The same order is
   * kept in the constructor, create and newInstance.
   */
  private final javax.inject.Provider<SessionController> presenterProvider;

  public OrderCancellationUseCaseFactory(javax.inject.Provider<OrderEditingApi> orderFacadeProvider,
      javax.inject.Provider<SessionController> presenterProvider) {
    this.orderFacadeProvider = orderFacadeProvider;
    this.presenterProvider = presenterProvider;
  }

  public static OrderCancellationUseCaseFactory create(
      javax.inject.Provider<OrderEditingApi> orderFacadeProvider,
      javax.inject.Provider<SessionController> presenterProvider) {
    return new OrderCancellationUseCaseFactory(orderFacadeProvider, presenterProvider);
  }

  /**
   * Builds a use case directly from ready instances without the providers, so callers that already
   * hold both objects need not wrap them.
   */
  public static OrderCancellationUseCase newInstance(OrderEditingApi orderFacade,
      SessionController presenter) {
    return new OrderCancellationUseCase(orderFacade, presenter);
  }

  @Override
  public OrderCancellationUseCase get() {
    // Java evaluates arguments left to right, so the OrderEditingApi is obtained before the
    // SessionController. Keep this order if either get() has side effects.
    return newInstance(orderFacadeProvider.get(), presenterProvider.get());
  }
}

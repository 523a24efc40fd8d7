/*
 * Dagger factory building an OrderEditingFacade around an OrderCancellation taken from its
 * provider; each get() makes a new facade, and newInstance does the same from a ready instance.
 */
package level.travel.business_logic.facade.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.order.OrderCancellation;

public final class OrderEditingFacadeFactory implements Factory<OrderEditingFacade> {
  /**
   * Supplies OrderCancellation, the facade's only constructor argument, though the field is named
   * for an order service.
   */
  private final Provider<OrderCancellation> orderServiceProvider;

  public OrderEditingFacadeFactory(Provider<OrderCancellation> orderServiceProvider) {
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderEditingFacade get() {
    return newInstance(orderServiceProvider.get());
  }

  public static OrderEditingFacadeFactory create(
      Provider<OrderCancellation> orderServiceProvider) {
    return new OrderEditingFacadeFactory(orderServiceProvider);
  }

  public static OrderEditingFacade newInstance(OrderCancellation orderService) {
    return new OrderEditingFacade(orderService);
  }
}

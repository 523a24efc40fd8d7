package level.travel.business_logic.facade.order;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.business_logic.service.order.OrderCancellation;

/**
 * Builds an OrderEditingFacade whose only dependency is OrderCancellation, despite the field name
 * orderServiceProvider; each get() yields a new facade.
 */
public final class OrderEditingFacadeFactory implements Factory<OrderEditingFacade> {
  private final a_2<OrderCancellation> orderServiceProvider;

  public OrderEditingFacadeFactory(a_2<OrderCancellation> orderServiceProvider) {
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderEditingFacade get() {
    return newInstance(orderServiceProvider.get());
  }

  public static OrderEditingFacadeFactory create(
      a_2<OrderCancellation> orderServiceProvider) {
    return new OrderEditingFacadeFactory(orderServiceProvider);
  }

  public static OrderEditingFacade newInstance(OrderCancellation orderService) {
    return new OrderEditingFacade(orderService);
  }
}

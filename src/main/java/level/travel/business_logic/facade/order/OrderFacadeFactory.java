/*
 * Dagger factory for OrderFacade, which takes an OrderService and a BookingOrderRequestMapper.
 * get() reads both providers, service first, and passes them to newInstance, so each call returns
 * a new facade; create() and the constructor only store the providers.
 */
package level.travel.business_logic.facade.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.order.BookingOrderRequestMapper;
import level.travel.business_logic.service.order.OrderService;

public final class OrderFacadeFactory implements Factory<OrderFacade> {
  private final Provider<OrderService> orderServiceProvider;

  /**
   * Supplies BookingOrderRequestMapper, the second argument, though the field is named for order
   * editing; OrderEditingFacadeFactory takes OrderCancellation instead.
   */
  private final Provider<BookingOrderRequestMapper> orderEditingServiceProvider;

  public OrderFacadeFactory(Provider<OrderService> orderServiceProvider,
      Provider<BookingOrderRequestMapper> orderEditingServiceProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.orderEditingServiceProvider = orderEditingServiceProvider;
  }

  @Override
  public OrderFacade get() {
    return newInstance(orderServiceProvider.get(), orderEditingServiceProvider.get());
  }

  public static OrderFacadeFactory create(Provider<OrderService> orderServiceProvider,
      Provider<BookingOrderRequestMapper> orderEditingServiceProvider) {
    return new OrderFacadeFactory(orderServiceProvider, orderEditingServiceProvider);
  }

  public static OrderFacade newInstance(OrderService orderService,
      BookingOrderRequestMapper orderEditingService) {
    return new OrderFacade(orderService, orderEditingService);
  }
}

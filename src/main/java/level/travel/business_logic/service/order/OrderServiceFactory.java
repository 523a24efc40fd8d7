package level.travel.business_logic.service.order;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.presentation.SessionController;

import api.OrderApi;

/**
 * Builds a DefaultOrderService from OrderApi and SessionController sources. The factory keeps no
 * built instance.
 */
public final class OrderServiceFactory implements Factory<DefaultOrderService> {
  private final a_2<OrderApi> orderProvider;

  private final a_2<SessionController> presenterProvider;

  public OrderServiceFactory(a_2<OrderApi> orderProvider,
      a_2<SessionController> presenterProvider) {
    this.orderProvider = orderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static OrderServiceFactory create(a_2<OrderApi> orderProvider,
      a_2<SessionController> presenterProvider) {
    return new OrderServiceFactory(orderProvider, presenterProvider);
  }

  public static DefaultOrderService newInstance(OrderApi orderApi,
      SessionController statisticsService) {
    return new DefaultOrderService(orderApi, statisticsService);
  }

  @Override
  public DefaultOrderService get() {
    // Each call asks both sources again and returns a new DefaultOrderService.
    return newInstance(orderProvider.get(), presenterProvider.get());
  }
}

/*
 * Builds DefaultOrderService from an OrderApi and a SessionController supplied by providers; get()
 * resolves both and hands them to newInstance, producing a new service per call.
 */
package level.travel.business_logic.service.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.SessionController;

import api.OrderApi;

public final class OrderServiceFactory implements Factory<DefaultOrderService> {
  private final Provider<OrderApi> orderProvider;

  /**
   * Supplies the SessionController passed as statisticsService.
   */
  private final Provider<SessionController> presenterProvider;

  public OrderServiceFactory(Provider<OrderApi> orderProvider,
      Provider<SessionController> presenterProvider) {
    this.orderProvider = orderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static OrderServiceFactory create(Provider<OrderApi> orderProvider,
      Provider<SessionController> presenterProvider) {
    return new OrderServiceFactory(orderProvider, presenterProvider);
  }

  /**
   * Can be called directly with ready objects, skipping the providers; it forwards both arguments
   * unchanged.
   */
  public static DefaultOrderService newInstance(OrderApi orderApi,
      SessionController statisticsService) {
    return new DefaultOrderService(orderApi, statisticsService);
  }

  @Override
  public DefaultOrderService get() {
    return newInstance(orderProvider.get(), presenterProvider.get());
  }
}

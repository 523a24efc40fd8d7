/*
 * Produces OrderCancellationService objects that combine a ReferencesApi with an OrderApi; get()
 * fetches both from their providers and calls the constructor through newInstance.
 */
package level.travel.business_logic.service.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.OrderApi;
import api.ReferencesApi;

public final class OrderCancellationServiceFactory implements Factory<OrderCancellationService> {
  /**
   * Supplies the ReferencesApi passed as tourOnlineClient.
   */
  private final Provider<ReferencesApi> clientProvider;

  /**
   * Supplies the OrderApi passed as orderController.
   */
  private final Provider<OrderApi> orderProvider;

  public OrderCancellationServiceFactory(Provider<ReferencesApi> clientProvider,
      Provider<OrderApi> orderProvider) {
    this.clientProvider = clientProvider;
    this.orderProvider = orderProvider;
  }

  public static OrderCancellationServiceFactory create(Provider<ReferencesApi> clientProvider,
      Provider<OrderApi> orderProvider) {
    return new OrderCancellationServiceFactory(clientProvider, orderProvider);
  }

  public static OrderCancellationService newInstance(ReferencesApi tourOnlineClient,
      OrderApi orderController) {
    return new OrderCancellationService(tourOnlineClient, orderController);
  }

  @Override
  public OrderCancellationService get() {
    // The references client is requested before the order client; each call yields a new service.
    return newInstance(clientProvider.get(), orderProvider.get());
  }
}

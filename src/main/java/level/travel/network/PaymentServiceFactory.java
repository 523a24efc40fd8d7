package level.travel.network;

import api.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces an OrderApi via NetworkModule.provideCitiesApi.
 */
public final class PaymentServiceFactory implements Factory<OrderApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public PaymentServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public OrderApi get() {
    // Each call resolves the ServerSource and asks the module again. No result is kept here.
    return newInstance(module, sourceProvider.get());
  }

  public static PaymentServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new PaymentServiceFactory(module, sourceProvider);
  }

  public static OrderApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideCitiesApi(source));
  }
}

/*
 * Supplies OrderApi instances: get() takes a ServerSource from sourceProvider, and newInstance
 * returns NetworkModule.provideCitiesApi(source) after a non-null check.
 */
package level.travel.network;

import api.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class PaymentServiceFactory implements Factory<OrderApi> {
  private final NetworkModule module;

  /**
   * Resolved on each call rather than captured at construction.
   */
  private final Provider<ServerSource> sourceProvider;

  public PaymentServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public OrderApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static PaymentServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new PaymentServiceFactory(module, sourceProvider);
  }

  public static OrderApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides throws NullPointerException when provideCitiesApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCitiesApi(source));
  }
}

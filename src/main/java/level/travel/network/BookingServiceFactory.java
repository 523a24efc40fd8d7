/*
 * get() obtains a ServerSource and passes it with the stored module to newInstance. Callers can
 * also call newInstance directly with a ready source to bypass the provider.
 */
package level.travel.network;

import api.CouponsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a CouponsApi through NetworkModule.provideCouponsApi, using the current ServerSource.
 */
public final class BookingServiceFactory implements Factory<CouponsApi> {
  private final NetworkModule module;

  /**
   * Consulted on each get(); this factory keeps no built API.
   */
  private final Provider<ServerSource> sourceProvider;

  public BookingServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CouponsApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static BookingServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new BookingServiceFactory(module, sourceProvider);
  }

  public static CouponsApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides turns a null CouponsApi from provideCouponsApi into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsApi(source));
  }
}

package level.travel.network;

import api.TouristsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a TouristsApi via NetworkModule.provideAccountApi.
 */
public final class WishlistServiceFactory implements Factory<TouristsApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public WishlistServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TouristsApi get() {
    // The module is fixed at construction. The ServerSource is read from the provider on every
    // call.
    return newInstance(module, sourceProvider.get());
  }

  public static WishlistServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new WishlistServiceFactory(module, sourceProvider);
  }

  public static TouristsApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideAccountApi(source));
  }
}

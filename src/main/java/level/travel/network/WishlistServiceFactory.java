/*
 * Supplies TouristsApi objects: each get() fetches a ServerSource and passes it to
 * NetworkModule.provideAccountApi, and newInstance rejects a null result.
 */
package level.travel.network;

import api.TouristsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class WishlistServiceFactory implements Factory<TouristsApi> {
  private final NetworkModule module;

  /**
   * Queried on each call rather than at construction.
   */
  private final Provider<ServerSource> sourceProvider;

  public WishlistServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TouristsApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static WishlistServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new WishlistServiceFactory(module, sourceProvider);
  }

  public static TouristsApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides throws NullPointerException if provideAccountApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(source));
  }
}

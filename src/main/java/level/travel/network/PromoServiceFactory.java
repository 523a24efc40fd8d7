/*
 * Provides WishListApi objects: get() resolves a ServerSource, and newInstance passes it to
 * NetworkModule.provideNotificationsApi, then null-checks what comes back.
 */
package level.travel.network;

import api.WishListApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class PromoServiceFactory implements Factory<WishListApi> {
  private final NetworkModule module;

  /**
   * Consulted lazily in get(), so constructing the factory creates no source.
   */
  private final Provider<ServerSource> sourceProvider;

  public PromoServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public WishListApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static PromoServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new PromoServiceFactory(module, sourceProvider);
  }

  public static WishListApi newInstance(NetworkModule instance, ServerSource source) {
    // NullPointerException is thrown here if provideNotificationsApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(source));
  }
}

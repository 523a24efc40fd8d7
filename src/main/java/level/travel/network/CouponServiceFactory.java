/*
 * Builds the SearchApi binding by handing the current ServerSource to
 * NetworkModule.provideBookingsApi. create and the constructor only store the module and provider.
 */
package level.travel.network;

import api.SearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class CouponServiceFactory implements Factory<SearchApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public CouponServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchApi get() {
    // A fresh module call happens on every get(); this factory holds no built API between calls.
    return newInstance(module, sourceProvider.get());
  }

  public static CouponServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new CouponServiceFactory(module, sourceProvider);
  }

  public static SearchApi newInstance(NetworkModule instance, ServerSource source) {
    // A null from provideBookingsApi raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingsApi(source));
  }
}

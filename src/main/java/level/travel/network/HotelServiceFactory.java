/*
 * Provides PackageApi instances through NetworkModule.provideHotelsApi, using the ServerSource
 * that sourceProvider returns when get() runs.
 */
package level.travel.network;

import api.PackageApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class HotelServiceFactory implements Factory<PackageApi> {
  /**
   * Module whose provideHotelsApi builds the API; fixed for the factory's lifetime.
   */
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public HotelServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PackageApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static HotelServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new HotelServiceFactory(module, sourceProvider);
  }

  public static PackageApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides turns a null from provideHotelsApi into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHotelsApi(source));
  }
}

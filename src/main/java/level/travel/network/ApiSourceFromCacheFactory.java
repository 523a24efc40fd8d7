/*
 * Provides a ServerSource by passing the NetworkConfig from clientProvider to
 * NetworkModule.provideConversionSource. get() repeats that call each time, and newInstance wraps
 * the result in Dagger's null check.
 */
package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class ApiSourceFromCacheFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> clientProvider;

  public ApiSourceFromCacheFactory(NetworkModule module, Provider<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromCacheFactory create(NetworkModule module,
      Provider<NetworkConfig> clientProvider) {
    return new ApiSourceFromCacheFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    // checkNotNullFromProvides throws NullPointerException if provideConversionSource returns
    // null, so a null source fails here rather than in a consuming API factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConversionSource(client));
  }
}

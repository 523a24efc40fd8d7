package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Builds a ServerSource through provideConversionSource. It has the same input and output types as
 * the other three source factories, so only the module method tells them apart.
 */
public final class ApiSourceFromCacheFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  private final a_2<NetworkConfig> clientProvider;

  public ApiSourceFromCacheFactory(NetworkModule module, a_2<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromCacheFactory create(NetworkModule module,
      a_2<NetworkConfig> clientProvider) {
    return new ApiSourceFromCacheFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    return Preconditions.e(instance.provideConversionSource(client));
  }
}

package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Builds a ServerSource through provideDebugSource. It yields the same type as the main-source
 * factory, so the wiring alone decides which one an API receives.
 */
public final class ApiSourceFromHttpFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  private final a_2<NetworkConfig> clientProvider;

  public ApiSourceFromHttpFactory(NetworkModule module, a_2<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromHttpFactory create(NetworkModule module,
      a_2<NetworkConfig> clientProvider) {
    return new ApiSourceFromHttpFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    return Preconditions.e(instance.provideDebugSource(client));
  }
}

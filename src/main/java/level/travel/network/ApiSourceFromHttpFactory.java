package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * Builds a ServerSource through provideDebugLevelTravelSource. It yields the same type as the main-source
 * factory, so the wiring alone decides which one an API receives.
 */
public final class ApiSourceFromHttpFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> clientProvider;

  public ApiSourceFromHttpFactory(NetworkModule module, Provider<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromHttpFactory create(NetworkModule module,
      Provider<NetworkConfig> clientProvider) {
    return new ApiSourceFromHttpFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugLevelTravelSource(client));
  }
}

/*
 * get() resolves a NetworkConfig, then newInstance calls provideLevelTravelSource on the stored
 * NetworkModule and returns the ServerSource, failing fast on null.
 */
package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * One of four NetworkConfig-to-ServerSource factories. This one uses provideLevelTravelSource, and the
 * others use the debug, conversion and Qualavel methods.
 */
public final class ApiSourceFromClientFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  /**
   * Read on every get(); which config instance is used depends on how this provider is scoped.
   */
  private final Provider<NetworkConfig> clientProvider;

  public ApiSourceFromClientFactory(NetworkModule module, Provider<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromClientFactory create(NetworkModule module,
      Provider<NetworkConfig> clientProvider) {
    return new ApiSourceFromClientFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    // A null from provideLevelTravelSource makes checkNotNullFromProvides throw
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLevelTravelSource(client));
  }
}

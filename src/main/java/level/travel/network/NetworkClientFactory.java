/*
 * Produces a NetworkConfig, the type the ServerSource factories in this package take as input, by
 * calling NetworkModule.provideRequestParams with a JsonConverter from configProvider.
 */
package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.JsonConverter;

public final class NetworkClientFactory implements Factory<NetworkConfig> {
  private final NetworkModule module;

  /**
   * Yields the JsonConverter passed into provideRequestParams; it is read on every get().
   */
  private final Provider<JsonConverter> configProvider;

  public NetworkClientFactory(NetworkModule module, Provider<JsonConverter> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public NetworkConfig get() {
    return newInstance(module, configProvider.get());
  }

  public static NetworkClientFactory create(NetworkModule module,
      Provider<JsonConverter> configProvider) {
    return new NetworkClientFactory(module, configProvider);
  }

  public static NetworkConfig newInstance(NetworkModule instance, JsonConverter config) {
    // A null NetworkConfig from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestParams(config));
  }
}

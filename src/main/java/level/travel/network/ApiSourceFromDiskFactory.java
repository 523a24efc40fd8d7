/*
 * Turns a NetworkConfig into a ServerSource for injection. The module and config provider are
 * fixed at construction, and the config is fetched again on each request.
 */
package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * Builds a ServerSource through provideQualavelSource from the NetworkConfig the provider returns.
 * The module call is repeated on every get().
 */
public final class ApiSourceFromDiskFactory implements Factory<ServerSource> {
  /**
   * Shared module instance; its provideQualavelSource method does the actual building.
   */
  private final NetworkModule module;

  private final Provider<NetworkConfig> clientProvider;

  public ApiSourceFromDiskFactory(NetworkModule module, Provider<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromDiskFactory create(NetworkModule module,
      Provider<NetworkConfig> clientProvider) {
    return new ApiSourceFromDiskFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    // checkNotNullFromProvides rejects a null result with NullPointerException before it reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideQualavelSource(client));
  }
}

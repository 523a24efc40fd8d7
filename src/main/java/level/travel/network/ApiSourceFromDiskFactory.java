package level.travel.network;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Builds a ServerSource through provideQualavelSource from the NetworkConfig the provider returns.
 * The module call is repeated on every get().
 */
public final class ApiSourceFromDiskFactory implements Factory<ServerSource> {
  private final NetworkModule module;

  private final a_2<NetworkConfig> clientProvider;

  public ApiSourceFromDiskFactory(NetworkModule module, a_2<NetworkConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServerSource get() {
    return newInstance(module, clientProvider.get());
  }

  public static ApiSourceFromDiskFactory create(NetworkModule module,
      a_2<NetworkConfig> clientProvider) {
    return new ApiSourceFromDiskFactory(module, clientProvider);
  }

  public static ServerSource newInstance(NetworkModule instance, NetworkConfig client) {
    return Preconditions.e(instance.provideQualavelSource(client));
  }
}

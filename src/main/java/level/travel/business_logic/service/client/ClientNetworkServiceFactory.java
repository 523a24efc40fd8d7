/*
 * Creates a ClientNetworkService from a ClientApi and a JsonConverter. Both providers are held
 * unresolved. get() reads the api first and the converter second, then builds a new service
 * through newInstance, which code holding both objects can also call directly.
 */
package level.travel.business_logic.service.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;

import api.ClientApi;

public final class ClientNetworkServiceFactory implements Factory<ClientNetworkService> {
  private final Provider<ClientApi> apiProvider;

  private final Provider<JsonConverter> appProvider;

  public ClientNetworkServiceFactory(
      Provider<ClientApi> apiProvider, Provider<JsonConverter> appProvider) {
    this.apiProvider = apiProvider;
    this.appProvider = appProvider;
  }

  public static ClientNetworkServiceFactory create(
      Provider<ClientApi> apiProvider, Provider<JsonConverter> appProvider) {
    return new ClientNetworkServiceFactory(apiProvider, appProvider);
  }

  public static ClientNetworkService newInstance(ClientApi api, JsonConverter app) {
    return new ClientNetworkService(api, app);
  }

  @Override
  public ClientNetworkService get() {
    return newInstance(apiProvider.get(), appProvider.get());
  }
}

/*
 * Supplies ClientCityNetworkService objects backed by a ReferencesApi, the same api type that the
 * city and country network factories take. The api is resolved on every get(), and each call
 * returns a new service.
 */
package level.travel.business_logic.service.client_city;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ReferencesApi;

public final class ClientCityNetworkServiceFactory implements Factory<ClientCityNetworkService> {
  private final Provider<ReferencesApi> apiProvider;

  public ClientCityNetworkServiceFactory(Provider<ReferencesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ClientCityNetworkServiceFactory create(Provider<ReferencesApi> apiProvider) {
    return new ClientCityNetworkServiceFactory(apiProvider);
  }

  public static ClientCityNetworkService newInstance(ReferencesApi api) {
    return new ClientCityNetworkService(api);
  }

  @Override
  public ClientCityNetworkService get() {
    return newInstance(apiProvider.get());
  }
}

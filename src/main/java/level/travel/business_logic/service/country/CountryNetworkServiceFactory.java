/*
 * Builds a CountryNetworkService around a ReferencesApi. create() only keeps the provider. get()
 * asks it for the api on each call and returns a new service, and newInstance does the
 * construction for an api already in hand.
 */
package level.travel.business_logic.service.country;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ReferencesApi;

public final class CountryNetworkServiceFactory implements Factory<CountryNetworkService> {
  private final Provider<ReferencesApi> apiProvider;

  public CountryNetworkServiceFactory(Provider<ReferencesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CountryNetworkServiceFactory create(Provider<ReferencesApi> apiProvider) {
    return new CountryNetworkServiceFactory(apiProvider);
  }

  public static CountryNetworkService newInstance(ReferencesApi api) {
    return new CountryNetworkService(api);
  }

  @Override
  public CountryNetworkService get() {
    return newInstance(apiProvider.get());
  }
}

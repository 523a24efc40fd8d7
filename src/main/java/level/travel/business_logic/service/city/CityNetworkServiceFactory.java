/*
 * Builds a CityNetworkService around a ReferencesApi. get() resolves the api at call time and
 * returns a new service each time, while newInstance builds one directly from an api the caller
 * supplies.
 */
package level.travel.business_logic.service.city;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ReferencesApi;

public final class CityNetworkServiceFactory implements Factory<CityNetworkService> {
  private final Provider<ReferencesApi> apiProvider;

  public CityNetworkServiceFactory(Provider<ReferencesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CityNetworkServiceFactory create(Provider<ReferencesApi> apiProvider) {
    return new CityNetworkServiceFactory(apiProvider);
  }

  public static CityNetworkService newInstance(ReferencesApi api) {
    return new CityNetworkService(api);
  }

  @Override
  public CityNetworkService get() {
    return newInstance(apiProvider.get());
  }
}

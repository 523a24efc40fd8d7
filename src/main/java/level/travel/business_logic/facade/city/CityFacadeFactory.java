/*
 * Dagger factory that builds a CityFacade from a local city data source, a network city data
 * source and a client-city service. Each get() reads all three providers at that moment, in
 * constructor order, and passes the results to newInstance, so every call makes a new facade while
 * the providers decide whether the services are shared.
 */
package level.travel.business_logic.facade.city;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.city.CityLocalDataSource;
import level.travel.business_logic.service.city.CityNetworkDataSource;
import level.travel.business_logic.service.client_city.ClientCityService;

public final class CityFacadeFactory implements Factory<CityFacade> {
  private final Provider<CityLocalDataSource> cityServiceProvider;

  private final Provider<CityNetworkDataSource> citySearchServiceProvider;

  private final Provider<ClientCityService> clientCityServiceProvider;

  public CityFacadeFactory(Provider<CityLocalDataSource> cityServiceProvider,
      Provider<CityNetworkDataSource> citySearchServiceProvider,
      Provider<ClientCityService> clientCityServiceProvider) {
    this.cityServiceProvider = cityServiceProvider;
    this.citySearchServiceProvider = citySearchServiceProvider;
    this.clientCityServiceProvider = clientCityServiceProvider;
  }

  @Override
  public CityFacade get() {
    // Provider order must match the CityFacade constructor: local source, then network source,
    // then client-city service.
    return newInstance(cityServiceProvider.get(), citySearchServiceProvider.get(), clientCityServiceProvider.get());
  }

  public static CityFacadeFactory create(Provider<CityLocalDataSource> cityServiceProvider,
      Provider<CityNetworkDataSource> citySearchServiceProvider,
      Provider<ClientCityService> clientCityServiceProvider) {
    return new CityFacadeFactory(cityServiceProvider, citySearchServiceProvider, clientCityServiceProvider);
  }

  /**
   * Static, so callers can build a facade from instances they already hold without going through
   * the providers.
   */
  public static CityFacade newInstance(CityLocalDataSource cityService,
      CityNetworkDataSource citySearchService, ClientCityService clientCityService) {
    return new CityFacade(cityService, citySearchService, clientCityService);
  }
}

/*
 * Dagger factory for DestinationPlaceFacade, which is built from a local city data source, a
 * remote country service and a destination-place service. The constructor and create() only keep
 * the three providers; get() reads each one and passes the results to newInstance, which calls the
 * facade constructor with the same argument order.
 */
package level.travel.business_logic.facade.destination_place;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.city.CityLocalDataSource;
import level.travel.business_logic.service.country.CountryRemoteService;
import level.travel.business_logic.service.destination_place.DestinationPlaceService;

public final class DestinationPlaceFacadeFactory implements Factory<DestinationPlaceFacade> {
  /**
   * CityLocalDataSource is also the type CityFacadeFactory receives as its first provider.
   */
  private final Provider<CityLocalDataSource> cityServiceProvider;

  /**
   * Typed as CountryRemoteService here, while SearchFacadeFactory takes a CountryRepository for
   * its country input.
   */
  private final Provider<CountryRemoteService> countryServiceProvider;

  private final Provider<DestinationPlaceService> destinationPlaceServiceProvider;

  public DestinationPlaceFacadeFactory(Provider<CityLocalDataSource> cityServiceProvider,
      Provider<CountryRemoteService> countryServiceProvider,
      Provider<DestinationPlaceService> destinationPlaceServiceProvider) {
    this.cityServiceProvider = cityServiceProvider;
    this.countryServiceProvider = countryServiceProvider;
    this.destinationPlaceServiceProvider = destinationPlaceServiceProvider;
  }

  @Override
  public DestinationPlaceFacade get() {
    // Each call yields a new DestinationPlaceFacade; the providers are read in city, country,
    // destination-place order.
    return newInstance(cityServiceProvider.get(), countryServiceProvider.get(), destinationPlaceServiceProvider.get());
  }

  public static DestinationPlaceFacadeFactory create(
      Provider<CityLocalDataSource> cityServiceProvider,
      Provider<CountryRemoteService> countryServiceProvider,
      Provider<DestinationPlaceService> destinationPlaceServiceProvider) {
    return new DestinationPlaceFacadeFactory(cityServiceProvider, countryServiceProvider, destinationPlaceServiceProvider);
  }

  public static DestinationPlaceFacade newInstance(CityLocalDataSource cityService,
      CountryRemoteService countryService, DestinationPlaceService destinationPlaceService) {
    return new DestinationPlaceFacade(cityService, countryService, destinationPlaceService);
  }
}

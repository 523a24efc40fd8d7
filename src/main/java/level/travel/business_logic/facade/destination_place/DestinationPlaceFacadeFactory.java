package level.travel.business_logic.facade.destination_place;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.business_logic.service.city.CityLocalDataSource;
import level.travel.business_logic.service.country.CountryRemoteService;
import level.travel.business_logic.service.destination_place.DestinationPlaceService;

/**
 * Creates a new DestinationPlaceFacade per get(), pulling the city, country and destination place
 * services at that moment; nothing is cached here.
 */
public final class DestinationPlaceFacadeFactory implements Factory<DestinationPlaceFacade> {
  private final a_2<CityLocalDataSource> cityServiceProvider;

  /**
   * Supplies CountryRemoteService, which the facade receives as its second argument.
   */
  private final a_2<CountryRemoteService> countryServiceProvider;

  private final a_2<DestinationPlaceService> destinationPlaceServiceProvider;

  public DestinationPlaceFacadeFactory(a_2<CityLocalDataSource> cityServiceProvider,
      a_2<CountryRemoteService> countryServiceProvider,
      a_2<DestinationPlaceService> destinationPlaceServiceProvider) {
    this.cityServiceProvider = cityServiceProvider;
    this.countryServiceProvider = countryServiceProvider;
    this.destinationPlaceServiceProvider = destinationPlaceServiceProvider;
  }

  @Override
  public DestinationPlaceFacade get() {
    return newInstance(cityServiceProvider.get(), countryServiceProvider.get(), destinationPlaceServiceProvider.get());
  }

  public static DestinationPlaceFacadeFactory create(
      a_2<CityLocalDataSource> cityServiceProvider,
      a_2<CountryRemoteService> countryServiceProvider,
      a_2<DestinationPlaceService> destinationPlaceServiceProvider) {
    return new DestinationPlaceFacadeFactory(cityServiceProvider, countryServiceProvider, destinationPlaceServiceProvider);
  }

  /**
   * Static, so callers already holding the three instances can build the facade without the
   * handles.
   */
  public static DestinationPlaceFacade newInstance(CityLocalDataSource cityService,
      CountryRemoteService countryService, DestinationPlaceService destinationPlaceService) {
    return new DestinationPlaceFacade(cityService, countryService, destinationPlaceService);
  }
}

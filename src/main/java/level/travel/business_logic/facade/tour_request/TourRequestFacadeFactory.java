/*
 * Builds a TourRequestFacade from a TourRequestService and a CityLocalDataSource for dagger. The
 * two providers are stored at construction and read only inside get(), so each get() resolves both
 * dependencies afresh and returns a new facade. newInstance does the same wiring for callers that
 * already hold the objects.
 */
package level.travel.business_logic.facade.tour_request;

import level.travel.business_logic.service.city.CityLocalDataSource;
import level.travel.business_logic.service.tour_request.TourRequestService;

public final class TourRequestFacadeFactory implements dagger.internal.Factory<TourRequestFacade> {
  private final javax.inject.Provider<TourRequestService> tourRequestServiceProvider;

  private final javax.inject.Provider<CityLocalDataSource> cityServiceProvider;

  public TourRequestFacadeFactory(
      javax.inject.Provider<TourRequestService> tourRequestServiceProvider,
      javax.inject.Provider<CityLocalDataSource> cityServiceProvider) {
    this.tourRequestServiceProvider = tourRequestServiceProvider;
    this.cityServiceProvider = cityServiceProvider;
  }

  public static TourRequestFacadeFactory create(
      javax.inject.Provider<TourRequestService> tourRequestServiceProvider,
      javax.inject.Provider<CityLocalDataSource> cityServiceProvider) {
    return new TourRequestFacadeFactory(tourRequestServiceProvider, cityServiceProvider);
  }

  public static TourRequestFacade newInstance(
      TourRequestService tourRequestService, CityLocalDataSource cityLocalDataSource) {
    return new TourRequestFacade(tourRequestService, cityLocalDataSource);
  }

  @Override
  public TourRequestFacade get() {
    // Java evaluates arguments left to right, so the service provider is asked before the city
    // one. Nothing here caches the result.
    return newInstance(tourRequestServiceProvider.get(), cityServiceProvider.get());
  }
}

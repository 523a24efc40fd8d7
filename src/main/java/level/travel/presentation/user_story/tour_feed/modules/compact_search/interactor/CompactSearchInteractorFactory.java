/*
 * Builds CompactSearchInteractor objects for dependency injection from three providers: a tour
 * request facade, a destination place API and a connectivity checker. The factory holds the
 * providers. get() resolves each one and passes the results to the static newInstance, the only
 * place here that calls the interactor constructor. create is a static equivalent of the
 * constructor for wiring code.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.destination_place.DestinationPlaceApi;
import level.travel.business_logic.facade.tour_request.TourRequestFacade;
import level.travel.business_logic.service.ConnectivityChecker;

/**
 * Factory for {@link CompactSearchInteractor}.
 * */
public final class CompactSearchInteractorFactory implements Factory<CompactSearchInteractor> {
  private final Provider<TourRequestFacade> tourRequestFacade;

  private final Provider<DestinationPlaceApi> destinationPlaceFacade;

  private final Provider<ConnectivityChecker> locationService;

  public CompactSearchInteractorFactory(Provider<TourRequestFacade> tourRequestFacade,
      Provider<DestinationPlaceApi> destinationPlaceFacade,
      Provider<ConnectivityChecker> locationService) {
    this.tourRequestFacade = tourRequestFacade;
    this.destinationPlaceFacade = destinationPlaceFacade;
    this.locationService = locationService;
  }

  @Override
  public CompactSearchInteractor get() {
    // Each call resolves all three providers, in field order, and returns a new interactor, so no
    // interactor is cached. Whether the underlying dependencies are shared depends on what the
    // providers return.
    return newInstance(tourRequestFacade.get(), destinationPlaceFacade.get(), locationService.get());
  }

  public static CompactSearchInteractorFactory create(Provider<TourRequestFacade> tourRequestFacade,
      Provider<DestinationPlaceApi> destinationPlaceFacade,
      Provider<ConnectivityChecker> locationService) {
    return new CompactSearchInteractorFactory(tourRequestFacade, destinationPlaceFacade, locationService);
  }

  public static CompactSearchInteractor newInstance(TourRequestFacade tourRequestFacade,
      DestinationPlaceApi destinationPlaceFacade, ConnectivityChecker locationService) {
    return new CompactSearchInteractor(tourRequestFacade, destinationPlaceFacade, locationService);
  }
}

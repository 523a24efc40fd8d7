/*
 * Part of the hotel offer wiring. The constructor or create stores the providers. get() then
 * resolves them and passes the results to newInstance, the single place in this class that calls
 * the interactor constructor. Callers that already hold a tour request facade, a MelroNix facade
 * and a HotelInfoService can call newInstance directly.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor;

import dagger.internal.Factory;

import level.travel.business_logic.facade.hotel.HotelInfoService;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi;

/**
 * Supplies NorreNoInteractor from three facade providers. They stay unresolved until get()
 * runs.
 */
public final class NorreNoInteractorFactory implements Factory<NorreNoInteractor> {
  private final javax.inject.Provider<TourRequestFacadeApi> tourRequestFacadeProvider;

  private final javax.inject.Provider<MelroNixFacadeApi> melroNixFacadeProvider;

  private final javax.inject.Provider<HotelInfoService> hotelFacadeProvider;

  public NorreNoInteractorFactory(javax.inject.Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
      javax.inject.Provider<MelroNixFacadeApi> melroNixFacadeProvider,
      javax.inject.Provider<HotelInfoService> hotelFacadeProvider) {
    this.tourRequestFacadeProvider = tourRequestFacadeProvider;
    this.melroNixFacadeProvider = melroNixFacadeProvider;
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  public static NorreNoInteractorFactory create(
      javax.inject.Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
      javax.inject.Provider<MelroNixFacadeApi> melroNixFacadeProvider,
      javax.inject.Provider<HotelInfoService> hotelFacadeProvider) {
    // Same result as calling the public constructor, so code in the graph may use either.
    return new NorreNoInteractorFactory(
        tourRequestFacadeProvider, melroNixFacadeProvider, hotelFacadeProvider);
  }

  /**
   * Builds directly from existing instances. Argument order must match the NorreNoInteractor
   * constructor.
   */
  public static NorreNoInteractor newInstance(TourRequestFacadeApi tourRequestFacade,
      MelroNixFacadeApi melroNixFacade, HotelInfoService hotelFacade) {
    return new NorreNoInteractor(tourRequestFacade, melroNixFacade, hotelFacade);
  }

  @Override
  public NorreNoInteractor get() {
    // Java evaluates the three get() calls left to right, so the tour request facade is resolved
    // first and the HotelInfoService last. A provider that throws stops construction before any
    // interactor exists.
    return newInstance(
        tourRequestFacadeProvider.get(), melroNixFacadeProvider.get(), hotelFacadeProvider.get());
  }
}

/*
 * Dagger factory for HotelFacade, wiring a HotelService, a HotelServiceMarker, a SelectedIdsStore
 * and a SessionController. Each get() fetches all four from their providers in that constructor
 * order and passes them to newInstance, giving a new facade per call. create() and the constructor
 * only keep the providers, so no service is obtained until get() runs.
 */
package level.travel.business_logic.facade.hotel;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.SelectedIdsStore;
import level.travel.business_logic.service.hotel.HotelService;
import level.travel.business_logic.service.hotel.HotelServiceMarker;
import level.travel.presentation.SessionController;

public final class HotelFacadeFactory implements Factory<HotelFacade> {
  private final Provider<HotelService> hotelServiceProvider;

  /**
   * Supplies HotelServiceMarker, the second argument, though the field is named for search.
   */
  private final Provider<HotelServiceMarker> hotelSearchServiceProvider;

  /**
   * Supplies SelectedIdsStore, the third argument, though the field is named for booking.
   */
  private final Provider<SelectedIdsStore> hotelBookingServiceProvider;

  /**
   * The same SessionController type is also injected by the Explore and MelroNix facade factories.
   */
  private final Provider<SessionController> navigatorProvider;

  public HotelFacadeFactory(Provider<HotelService> hotelServiceProvider,
      Provider<HotelServiceMarker> hotelSearchServiceProvider,
      Provider<SelectedIdsStore> hotelBookingServiceProvider,
      Provider<SessionController> navigatorProvider) {
    this.hotelServiceProvider = hotelServiceProvider;
    this.hotelSearchServiceProvider = hotelSearchServiceProvider;
    this.hotelBookingServiceProvider = hotelBookingServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public HotelFacade get() {
    // Four provider reads happen per call; if any of them throws, no facade is created.
    return newInstance(hotelServiceProvider.get(), hotelSearchServiceProvider.get(), hotelBookingServiceProvider.get(), navigatorProvider.get());
  }

  public static HotelFacadeFactory create(Provider<HotelService> hotelServiceProvider,
      Provider<HotelServiceMarker> hotelSearchServiceProvider,
      Provider<SelectedIdsStore> hotelBookingServiceProvider,
      Provider<SessionController> navigatorProvider) {
    return new HotelFacadeFactory(hotelServiceProvider, hotelSearchServiceProvider, hotelBookingServiceProvider, navigatorProvider);
  }

  public static HotelFacade newInstance(HotelService hotelService,
      HotelServiceMarker hotelSearchService, SelectedIdsStore hotelBookingService,
      SessionController navigator) {
    return new HotelFacade(hotelService, hotelSearchService, hotelBookingService, navigator);
  }
}

package level.travel.business_logic.facade.hotel;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.business_logic.service.SelectedIdsStore;
import level.travel.business_logic.service.hotel.HotelService;
import level.travel.business_logic.service.hotel.HotelServiceMarker;
import level.travel.presentation.SessionController;

/**
 * Creates a new HotelFacade per get(), fetching all four dependencies at that moment in
 * constructor order.
 */
public final class HotelFacadeFactory implements Factory<HotelFacade> {
  private final a_2<HotelService> hotelServiceProvider;

  /**
   * Holds HotelServiceMarker, passed second, though the field name says search service.
   */
  private final a_2<HotelServiceMarker> hotelSearchServiceProvider;

  /**
   * Holds SelectedIdsStore, passed third, despite the booking-service name.
   */
  private final a_2<SelectedIdsStore> hotelBookingServiceProvider;

  /**
   * The same SessionController type is also injected by the Explore and MelroNix facade factories.
   */
  private final a_2<SessionController> navigatorProvider;

  public HotelFacadeFactory(a_2<HotelService> hotelServiceProvider,
      a_2<HotelServiceMarker> hotelSearchServiceProvider,
      a_2<SelectedIdsStore> hotelBookingServiceProvider,
      a_2<SessionController> navigatorProvider) {
    this.hotelServiceProvider = hotelServiceProvider;
    this.hotelSearchServiceProvider = hotelSearchServiceProvider;
    this.hotelBookingServiceProvider = hotelBookingServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public HotelFacade get() {
    return newInstance(hotelServiceProvider.get(), hotelSearchServiceProvider.get(), hotelBookingServiceProvider.get(), navigatorProvider.get());
  }

  public static HotelFacadeFactory create(a_2<HotelService> hotelServiceProvider,
      a_2<HotelServiceMarker> hotelSearchServiceProvider,
      a_2<SelectedIdsStore> hotelBookingServiceProvider,
      a_2<SessionController> navigatorProvider) {
    return new HotelFacadeFactory(hotelServiceProvider, hotelSearchServiceProvider, hotelBookingServiceProvider, navigatorProvider);
  }

  public static HotelFacade newInstance(HotelService hotelService,
      HotelServiceMarker hotelSearchService, SelectedIdsStore hotelBookingService,
      SessionController navigator) {
    return new HotelFacade(hotelService, hotelSearchService, hotelBookingService, navigator);
  }
}

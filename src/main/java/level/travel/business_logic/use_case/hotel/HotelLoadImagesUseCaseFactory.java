/*
 * Builds HotelLoadImagesUseCase objects around a HotelInfoService. The provider stays unresolved
 * until get(), which fetches the service and forwards it to newInstance.
 */
package level.travel.business_logic.use_case.hotel;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.hotel.HotelInfoService;

public final class HotelLoadImagesUseCaseFactory implements Factory<HotelLoadImagesUseCase> {
  private final Provider<HotelInfoService> hotelImagesFacadeProvider;

  public HotelLoadImagesUseCaseFactory(Provider<HotelInfoService> hotelImagesFacadeProvider) {
    this.hotelImagesFacadeProvider = hotelImagesFacadeProvider;
  }

  @Override
  public HotelLoadImagesUseCase get() {
    return newInstance(hotelImagesFacadeProvider.get());
  }

  public static HotelLoadImagesUseCaseFactory create(
      Provider<HotelInfoService> hotelImagesFacadeProvider) {
    return new HotelLoadImagesUseCaseFactory(hotelImagesFacadeProvider);
  }

  /**
   * Each call constructs a separate HotelLoadImagesUseCase. Whether the HotelInfoService behind
   * them is shared depends on what is passed in.
   */
  public static HotelLoadImagesUseCase newInstance(HotelInfoService hotelImagesFacade) {
    return new HotelLoadImagesUseCase(hotelImagesFacade);
  }
}

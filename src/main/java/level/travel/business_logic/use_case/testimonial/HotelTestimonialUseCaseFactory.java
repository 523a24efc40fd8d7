/*
 * Supplies HotelTestimonialUseCase instances: get() resolves a HotelInfoService from
 * hotelFacadeProvider and hands it to newInstance, which constructs the use case directly.
 */
package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import javax.inject.Provider;

import level.travel.business_logic.facade.hotel.HotelInfoService;

public final class HotelTestimonialUseCaseFactory implements Factory<HotelTestimonialUseCase> {
  private final Provider<HotelInfoService> hotelFacadeProvider;

  public HotelTestimonialUseCaseFactory(Provider<HotelInfoService> hotelFacadeProvider) {
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public HotelTestimonialUseCase get() {
    return newInstance(hotelFacadeProvider.get());
  }

  public static HotelTestimonialUseCaseFactory create(
      Provider<HotelInfoService> hotelFacadeProvider) {
    return new HotelTestimonialUseCaseFactory(hotelFacadeProvider);
  }

  /**
   * Static path for callers that already have a HotelInfoService. get() also goes through here, so
   * both routes build the use case the same way.
   */
  public static HotelTestimonialUseCase newInstance(HotelInfoService hotelFacade) {
    return new HotelTestimonialUseCase(hotelFacade);
  }
}

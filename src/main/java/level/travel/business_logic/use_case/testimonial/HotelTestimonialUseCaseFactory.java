package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import fc.a_2;

import level.travel.business_logic.facade.hotel.HotelInfoService;

/**
 * Supplies HotelTestimonialUseCase instances backed by a HotelInfoService.
 */
public final class HotelTestimonialUseCaseFactory implements Factory<HotelTestimonialUseCase> {
  private final a_2<HotelInfoService> hotelFacadeProvider;

  public HotelTestimonialUseCaseFactory(a_2<HotelInfoService> hotelFacadeProvider) {
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public HotelTestimonialUseCase get() {
    // This class keeps no instance. Each call asks the provider again and returns a new use case.
    return newInstance(hotelFacadeProvider.get());
  }

  public static HotelTestimonialUseCaseFactory create(
      a_2<HotelInfoService> hotelFacadeProvider) {
    return new HotelTestimonialUseCaseFactory(hotelFacadeProvider);
  }

  public static HotelTestimonialUseCase newInstance(HotelInfoService hotelFacade) {
    return new HotelTestimonialUseCase(hotelFacade);
  }
}

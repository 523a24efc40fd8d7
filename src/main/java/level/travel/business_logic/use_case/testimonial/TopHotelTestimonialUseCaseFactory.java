package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import fc.a_2;

import level.travel.business_logic.facade.hotel.HotelInfoService;

/**
 * Builds TopHotelTestimonialUseCase from the same HotelInfoService type that
 * HotelTestimonialUseCaseFactory uses.
 */
public final class TopHotelTestimonialUseCaseFactory implements Factory<TopHotelTestimonialUseCase> {
  private final a_2<HotelInfoService> hotelFacadeProvider;

  public TopHotelTestimonialUseCaseFactory(a_2<HotelInfoService> hotelFacadeProvider) {
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public TopHotelTestimonialUseCase get() {
    // A new use case per call. The service is fetched from the provider each time.
    return newInstance(hotelFacadeProvider.get());
  }

  public static TopHotelTestimonialUseCaseFactory create(
      a_2<HotelInfoService> hotelFacadeProvider) {
    return new TopHotelTestimonialUseCaseFactory(hotelFacadeProvider);
  }

  public static TopHotelTestimonialUseCase newInstance(HotelInfoService hotelFacade) {
    return new TopHotelTestimonialUseCase(hotelFacade);
  }
}

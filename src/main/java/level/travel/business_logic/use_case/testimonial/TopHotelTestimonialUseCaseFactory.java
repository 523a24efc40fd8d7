/*
 * Builds TopHotelTestimonialUseCase objects from a HotelInfoService obtained through
 * hotelFacadeProvider. get() delegates to newInstance, and create wraps the constructor for static
 * wiring code.
 */
package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import javax.inject.Provider;

import level.travel.business_logic.facade.hotel.HotelInfoService;

public final class TopHotelTestimonialUseCaseFactory implements Factory<TopHotelTestimonialUseCase> {
  private final Provider<HotelInfoService> hotelFacadeProvider;

  public TopHotelTestimonialUseCaseFactory(Provider<HotelInfoService> hotelFacadeProvider) {
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public TopHotelTestimonialUseCase get() {
    // Nothing is kept here: each call constructs a fresh use case around the provider's current
    // result.
    return newInstance(hotelFacadeProvider.get());
  }

  public static TopHotelTestimonialUseCaseFactory create(
      Provider<HotelInfoService> hotelFacadeProvider) {
    return new TopHotelTestimonialUseCaseFactory(hotelFacadeProvider);
  }

  public static TopHotelTestimonialUseCase newInstance(HotelInfoService hotelFacade) {
    return new TopHotelTestimonialUseCase(hotelFacade);
  }
}

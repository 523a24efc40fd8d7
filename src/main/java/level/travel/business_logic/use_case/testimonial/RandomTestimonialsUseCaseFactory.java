package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import fc.a_2;

import testimonials.TestimonialRepository;

/**
 * Supplies RandomTestimonialsUseCase instances backed by a TestimonialRepository.
 */
public final class RandomTestimonialsUseCaseFactory implements Factory<RandomTestimonialsUseCase> {
  private final a_2<TestimonialRepository> testimonialsFacadeProvider;

  public RandomTestimonialsUseCaseFactory(
      a_2<TestimonialRepository> testimonialsFacadeProvider) {
    this.testimonialsFacadeProvider = testimonialsFacadeProvider;
  }

  @Override
  public RandomTestimonialsUseCase get() {
    // The repository is taken from the provider on each call, not once in the constructor, and
    // every result is a new use case.
    return newInstance(testimonialsFacadeProvider.get());
  }

  public static RandomTestimonialsUseCaseFactory create(
      a_2<TestimonialRepository> testimonialsFacadeProvider) {
    return new RandomTestimonialsUseCaseFactory(testimonialsFacadeProvider);
  }

  public static RandomTestimonialsUseCase newInstance(TestimonialRepository testimonialsFacade) {
    return new RandomTestimonialsUseCase(testimonialsFacade);
  }
}

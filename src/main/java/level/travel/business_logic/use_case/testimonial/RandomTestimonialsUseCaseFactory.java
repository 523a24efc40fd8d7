/*
 * get() resolves the TestimonialsSource lazily, at call time rather than at construction, and
 * feeds it to newInstance. The constructor and create only store the provider.
 */
package level.travel.business_logic.use_case.testimonial;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.testimonials.TestimonialsSource;

/**
 * Supplies RandomTestimonialsUseCase instances backed by a TestimonialsSource.
 */
public final class RandomTestimonialsUseCaseFactory implements Factory<RandomTestimonialsUseCase> {
  /**
   * Queried once per get(), so two get() calls can receive different sources if the provider
   * yields different ones.
   */
  private final Provider<TestimonialsSource> testimonialsFacadeProvider;

  public RandomTestimonialsUseCaseFactory(
      Provider<TestimonialsSource> testimonialsFacadeProvider) {
    this.testimonialsFacadeProvider = testimonialsFacadeProvider;
  }

  @Override
  public RandomTestimonialsUseCase get() {
    return newInstance(testimonialsFacadeProvider.get());
  }

  public static RandomTestimonialsUseCaseFactory create(
      Provider<TestimonialsSource> testimonialsFacadeProvider) {
    return new RandomTestimonialsUseCaseFactory(testimonialsFacadeProvider);
  }

  public static RandomTestimonialsUseCase newInstance(TestimonialsSource testimonialsFacade) {
    return new RandomTestimonialsUseCase(testimonialsFacade);
  }
}

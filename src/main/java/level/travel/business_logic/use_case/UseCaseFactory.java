/*
 * Despite its general name, produces FeedbackUseCaseImpl instances: get() takes a FeedbackService
 * from the provider and wraps it in a new FeedbackUseCaseImpl through newInstance.
 */
package level.travel.business_logic.use_case;

import dagger.internal.Factory;
import javax.inject.Provider;
import feedback.FeedbackService;

public final class UseCaseFactory implements Factory<FeedbackUseCaseImpl> {
  private final Provider<FeedbackService> provider;

  public UseCaseFactory(Provider<FeedbackService> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackUseCaseImpl get() {
    return newInstance(provider.get());
  }

  public static UseCaseFactory create(Provider<FeedbackService> provider) {
    return new UseCaseFactory(provider);
  }

  /**
   * The parameter named provider is the FeedbackService itself, not a Provider.
   */
  public static FeedbackUseCaseImpl newInstance(FeedbackService provider) {
    return new FeedbackUseCaseImpl(provider);
  }
}

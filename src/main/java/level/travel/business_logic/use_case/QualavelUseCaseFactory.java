package level.travel.business_logic.use_case;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.qualavel.QualavelRequester;

/**
 * Produces a QualavelUseCase backed by a QualavelRequester.
 */
public final class QualavelUseCaseFactory implements Factory<QualavelUseCase> {
  private final Provider<QualavelRequester> provider;

  public QualavelUseCaseFactory(Provider<QualavelRequester> provider) {
    this.provider = provider;
  }

  @Override
  public QualavelUseCase get() {
    // Nothing is cached here, so each call builds a fresh QualavelUseCase.
    return newInstance(provider.get());
  }

  public static QualavelUseCaseFactory create(Provider<QualavelRequester> provider) {
    return new QualavelUseCaseFactory(provider);
  }

  public static QualavelUseCase newInstance(QualavelRequester requester) {
    return new QualavelUseCase(requester);
  }
}

/*
 * Creates ExploreGroupHotelsUseCase objects that depend on an ExploreApi. The provider is stored
 * untouched. Each get() resolves it and passes the value to newInstance.
 */
package level.travel.business_logic.use_case.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.explore.ExploreApi;

public final class ExploreGroupHotelsUseCaseFactory implements Factory<ExploreGroupHotelsUseCase> {
  private final Provider<ExploreApi> exploreFacadeProvider;

  public ExploreGroupHotelsUseCaseFactory(Provider<ExploreApi> exploreFacadeProvider) {
    this.exploreFacadeProvider = exploreFacadeProvider;
  }

  @Override
  public ExploreGroupHotelsUseCase get() {
    return newInstance(exploreFacadeProvider.get());
  }

  public static ExploreGroupHotelsUseCaseFactory create(
      Provider<ExploreApi> exploreFacadeProvider) {
    return new ExploreGroupHotelsUseCaseFactory(exploreFacadeProvider);
  }

  /**
   * Builds a new ExploreGroupHotelsUseCase on each call, so callers holding a use case never see
   * it replaced.
   */
  public static ExploreGroupHotelsUseCase newInstance(ExploreApi exploreFacade) {
    return new ExploreGroupHotelsUseCase(exploreFacade);
  }
}

/*
 * Supplies ExploreShowUseCase objects backed by the same ExploreApi type that the group hotels use
 * case takes. get() resolves the stored provider on every call, and newInstance wraps the returned
 * facade in a new use case.
 */
package level.travel.business_logic.use_case.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.explore.ExploreApi;

public final class ExploreShowUseCaseFactory implements Factory<ExploreShowUseCase> {
  private final Provider<ExploreApi> exploreFacadeProvider;

  public ExploreShowUseCaseFactory(Provider<ExploreApi> exploreFacadeProvider) {
    this.exploreFacadeProvider = exploreFacadeProvider;
  }

  @Override
  public ExploreShowUseCase get() {
    return newInstance(exploreFacadeProvider.get());
  }

  public static ExploreShowUseCaseFactory create(Provider<ExploreApi> exploreFacadeProvider) {
    return new ExploreShowUseCaseFactory(exploreFacadeProvider);
  }

  public static ExploreShowUseCase newInstance(ExploreApi exploreFacade) {
    return new ExploreShowUseCase(exploreFacade);
  }
}

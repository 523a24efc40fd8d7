/*
 * Dagger factory for SearchLandUseCase: get() pulls a MelroNixFacadeApi from the held provider and
 * passes it to newInstance, which calls the SearchLandUseCase constructor, so each get() yields a
 * new use case.
 */
package level.travel.business_logic.use_case.search.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;

/**
 * Supplies SearchLandUseCase instances, each wrapping the MelroNixFacadeApi that
 * melroNixFacadeProvider yields.
 */
public final class SearchLandUseCaseFactory implements Factory<SearchLandUseCase> {
  private final Provider<MelroNixFacadeApi> melroNixFacadeProvider;

  public SearchLandUseCaseFactory(Provider<MelroNixFacadeApi> melroNixFacadeProvider) {
    this.melroNixFacadeProvider = melroNixFacadeProvider;
  }

  @Override
  public SearchLandUseCase get() {
    // The provider is asked again on every call, and this class keeps no built instance between
    // calls.
    return newInstance(melroNixFacadeProvider.get());
  }

  public static SearchLandUseCaseFactory create(Provider<MelroNixFacadeApi> melroNixFacadeProvider) {
    return new SearchLandUseCaseFactory(melroNixFacadeProvider);
  }

  /**
   * Callers that already hold a facade can use this directly and skip the provider.
   */
  public static SearchLandUseCase newInstance(MelroNixFacadeApi melroNixFacade) {
    return new SearchLandUseCase(melroNixFacade);
  }
}

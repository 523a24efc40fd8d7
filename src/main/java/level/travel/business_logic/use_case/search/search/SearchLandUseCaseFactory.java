package level.travel.business_logic.use_case.search.search;

import dagger.internal.Factory;
import fc.a_2;

import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;

/**
 * Supplies SearchLandUseCase instances, each wrapping the MelroNixFacadeApi that
 * melroNixFacadeProvider yields.
 */
public final class SearchLandUseCaseFactory implements Factory<SearchLandUseCase> {
  private final a_2<MelroNixFacadeApi> melroNixFacadeProvider;

  public SearchLandUseCaseFactory(a_2<MelroNixFacadeApi> melroNixFacadeProvider) {
    this.melroNixFacadeProvider = melroNixFacadeProvider;
  }

  @Override
  public SearchLandUseCase get() {
    // The facade is fetched on every call and a new use case is built each time. Nothing is cached
    // here.
    return newInstance(melroNixFacadeProvider.get());
  }

  public static SearchLandUseCaseFactory create(a_2<MelroNixFacadeApi> melroNixFacadeProvider) {
    return new SearchLandUseCaseFactory(melroNixFacadeProvider);
  }

  public static SearchLandUseCase newInstance(MelroNixFacadeApi melroNixFacade) {
    return new SearchLandUseCase(melroNixFacade);
  }
}

/*
 * Builds FetchLiveInfoPromoUseCase objects for Dagger. get() asks the stored provider for a
 * SearchFacadeApi, and newInstance wraps it in a new use case.
 */
package level.travel.business_logic.use_case.search.main;

import dagger.internal.Factory;

import level.travel.business_logic.facade.search.SearchFacadeApi;

public final class FetchLiveInfoPromoUseCaseFactory implements Factory<FetchLiveInfoPromoUseCase> {
  private final javax.inject.Provider<SearchFacadeApi> searchFacadeProvider;

  public FetchLiveInfoPromoUseCaseFactory(javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    this.searchFacadeProvider = searchFacadeProvider;
  }

  public static FetchLiveInfoPromoUseCaseFactory create(
      javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    return new FetchLiveInfoPromoUseCaseFactory(searchFacadeProvider);
  }

  /**
   * Static, so the use case can be built from an existing SearchFacadeApi without creating a
   * factory or provider.
   */
  public static FetchLiveInfoPromoUseCase newInstance(SearchFacadeApi searchFacade) {
    return new FetchLiveInfoPromoUseCase(searchFacade);
  }

  @Override
  public FetchLiveInfoPromoUseCase get() {
    return newInstance(searchFacadeProvider.get());
  }
}

/*
 * Builds SearchAutocompleteUseCase objects for Dagger from a SearchHistoryService and a
 * SearchFacadeApi. Both providers are stored unchanged at construction and read only in get().
 * get() passes the resolved values through newInstance to the use case constructor, history
 * service first.
 */
package level.travel.business_logic.use_case.search.destination;

import dagger.internal.Factory;

import level.travel.business_logic.facade.search.SearchFacadeApi;
import level.travel.business_logic.service.search_history.SearchHistoryService;

public final class SearchAutocompleteUseCaseFactory implements Factory<SearchAutocompleteUseCase> {
  private final javax.inject.Provider<SearchHistoryService> searchHistoryServiceProvider;

  private final javax.inject.Provider<SearchFacadeApi> searchFacadeProvider;

  public SearchAutocompleteUseCaseFactory(
      javax.inject.Provider<SearchHistoryService> searchHistoryServiceProvider,
      javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    this.searchHistoryServiceProvider = searchHistoryServiceProvider;
    this.searchFacadeProvider = searchFacadeProvider;
  }

  public static SearchAutocompleteUseCaseFactory create(
      javax.inject.Provider<SearchHistoryService> searchHistoryServiceProvider,
      javax.inject.Provider<SearchFacadeApi> searchFacadeProvider) {
    return new SearchAutocompleteUseCaseFactory(searchHistoryServiceProvider, searchFacadeProvider);
  }

  /**
   * Parameter order mirrors the constructor and create: the history service comes first, then the
   * search facade.
   */
  public static SearchAutocompleteUseCase newInstance(SearchHistoryService searchHistoryService,
      SearchFacadeApi searchFacade) {
    return new SearchAutocompleteUseCase(searchHistoryService, searchFacade);
  }

  @Override
  public SearchAutocompleteUseCase get() {
    // Each call queries the history provider before the facade provider and returns a new use
    // case.
    return newInstance(searchHistoryServiceProvider.get(), searchFacadeProvider.get());
  }
}

package level.travel.business_logic.use_case.search.destination;

import dagger.internal.Factory;

import level.travel.business_logic.facade.search.SearchFacadeApi;
import level.travel.business_logic.service.search_history.SearchHistoryService;

/**
 * Dagger factory for SearchAutocompleteUseCase, combining SearchHistoryService with
 * SearchFacadeApi. The history service comes first in every signature here.
 */
public final class SearchAutocompleteUseCaseFactory implements Factory<SearchAutocompleteUseCase> {
  private final fc.a_2<SearchHistoryService> searchHistoryServiceProvider;

  private final fc.a_2<SearchFacadeApi> searchFacadeProvider;

  public SearchAutocompleteUseCaseFactory(
      fc.a_2<SearchHistoryService> searchHistoryServiceProvider,
      fc.a_2<SearchFacadeApi> searchFacadeProvider) {
    this.searchHistoryServiceProvider = searchHistoryServiceProvider;
    this.searchFacadeProvider = searchFacadeProvider;
  }

  public static SearchAutocompleteUseCaseFactory create(
      fc.a_2<SearchHistoryService> searchHistoryServiceProvider,
      fc.a_2<SearchFacadeApi> searchFacadeProvider) {
    return new SearchAutocompleteUseCaseFactory(searchHistoryServiceProvider, searchFacadeProvider);
  }

  public static SearchAutocompleteUseCase newInstance(SearchHistoryService searchHistoryService,
      SearchFacadeApi searchFacade) {
    return new SearchAutocompleteUseCase(searchHistoryService, searchFacade);
  }

  @Override
  public SearchAutocompleteUseCase get() {
    // Arguments are evaluated left to right, so the history service is obtained before the search
    // facade. Each call yields a new use case.
    return newInstance(searchHistoryServiceProvider.get(), searchFacadeProvider.get());
  }
}

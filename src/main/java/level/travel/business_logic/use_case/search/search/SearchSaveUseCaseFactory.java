/*
 * Creates SearchSaveUseCase objects for dependency injection. get() asks
 * searchRequestServiceProvider for a SearchHistoryService and routes it through newInstance, and
 * create is a static equivalent of the constructor.
 */
package level.travel.business_logic.use_case.search.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import level.travel.business_logic.service.search_history.SearchHistoryService;

public final class SearchSaveUseCaseFactory implements Factory<SearchSaveUseCase> {
  private final Provider<SearchHistoryService> searchRequestServiceProvider;

  public SearchSaveUseCaseFactory(Provider<SearchHistoryService> searchRequestServiceProvider) {
    this.searchRequestServiceProvider = searchRequestServiceProvider;
  }

  @Override
  public SearchSaveUseCase get() {
    // A new SearchSaveUseCase is built on each call, around whatever service the provider returns
    // at that moment.
    return newInstance(searchRequestServiceProvider.get());
  }

  public static SearchSaveUseCaseFactory create(
      Provider<SearchHistoryService> searchRequestServiceProvider) {
    return new SearchSaveUseCaseFactory(searchRequestServiceProvider);
  }

  public static SearchSaveUseCase newInstance(SearchHistoryService searchRequestService) {
    return new SearchSaveUseCase(searchRequestService);
  }
}

/*
 * Dagger factory for SearchFacade, combining a SearchSuggestionService, a CountryRepository and a
 * SearchResultStore. Each get() reads the three providers in that order and passes the results to
 * newInstance, producing a new facade per call; create() and the constructor only keep the
 * providers.
 */
package level.travel.business_logic.facade.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import di.provider.SearchResultStore;

import level.travel.business_logic.service.country.CountryRepository;
import level.travel.business_logic.service.search_tour.SearchSuggestionService;

public final class SearchFacadeFactory implements Factory<SearchFacade> {
  /**
   * Supplies SearchSuggestionService, the first argument, though the field is named for tour
   * search.
   */
  private final Provider<SearchSuggestionService> searchTourServiceProvider;

  /**
   * Takes CountryRepository, while DestinationPlaceFacadeFactory uses CountryRemoteService for its
   * country input.
   */
  private final Provider<CountryRepository> countryServiceProvider;

  /**
   * Supplies SearchResultStore from the di.provider package as the third argument.
   */
  private final Provider<SearchResultStore> searchServiceProvider;

  public SearchFacadeFactory(Provider<SearchSuggestionService> searchTourServiceProvider,
      Provider<CountryRepository> countryServiceProvider,
      Provider<SearchResultStore> searchServiceProvider) {
    this.searchTourServiceProvider = searchTourServiceProvider;
    this.countryServiceProvider = countryServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchFacade get() {
    return newInstance(searchTourServiceProvider.get(), countryServiceProvider.get(), searchServiceProvider.get());
  }

  public static SearchFacadeFactory create(
      Provider<SearchSuggestionService> searchTourServiceProvider,
      Provider<CountryRepository> countryServiceProvider,
      Provider<SearchResultStore> searchServiceProvider) {
    return new SearchFacadeFactory(searchTourServiceProvider, countryServiceProvider, searchServiceProvider);
  }

  public static SearchFacade newInstance(SearchSuggestionService searchTourService,
      CountryRepository countryService, SearchResultStore searchService) {
    return new SearchFacade(searchTourService, countryService, searchService);
  }
}

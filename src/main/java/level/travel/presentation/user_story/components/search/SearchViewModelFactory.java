/*
 * Builds SearchViewModel when a caller supplies a SavedStateHandle at creation time, combining it
 * with four injected dependencies. Unlike the plain Dagger factories here, it implements no
 * Factory interface. createViewModel is the entry point: it resolves each provider once per call
 * and passes the handle first, then the resolved values, to newInstance.
 */
package level.travel.presentation.user_story.components.search;

import androidx.lifecycle.SavedStateHandle;
import app.navigation.FragmentNavigator;
import app.tour.navigation.TourNavigator;
import javax.inject.Provider;
import level.travel.business_logic.use_case.search.search.SearchLandOperation;
import level.travel.business_logic.use_case.search.search.SearchSaveOperation;

/**
 * Creates {@link SearchViewModel} instances from a {@link SavedStateHandle}
 * and the injected dependencies.
 */
public final class SearchViewModelFactory {

  /**
   * Yields the TourNavigator under the name token. Likewise, resource yields the
   * FragmentNavigator.
   */
  private final Provider<TourNavigator> token;

  private final Provider<FragmentNavigator> resource;

  /**
   * The save operation comes before the land operation, and newInstance and SearchViewModel's
   * constructor keep that order.
   */
  private final Provider<SearchSaveOperation> searchUseCaseProvider;

  private final Provider<SearchLandOperation> suggestionUseCaseProvider;

  public SearchViewModelFactory(Provider<TourNavigator> token,
      Provider<FragmentNavigator> resource, Provider<SearchSaveOperation> searchUseCaseProvider,
      Provider<SearchLandOperation> suggestionUseCaseProvider) {
    this.token = token;
    this.resource = resource;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.suggestionUseCaseProvider = suggestionUseCaseProvider;
  }

  public SearchViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Builds a new view model on every call. The handle is not stored here, so each view model
    // gets whatever handle the caller passed.
    return newInstance(savedStateHandle, token.get(), resource.get(), searchUseCaseProvider.get(), suggestionUseCaseProvider.get());
  }

  public static SearchViewModelFactory create(Provider<TourNavigator> token,
      Provider<FragmentNavigator> resource, Provider<SearchSaveOperation> searchUseCaseProvider,
      Provider<SearchLandOperation> suggestionUseCaseProvider) {
    return new SearchViewModelFactory(token, resource, searchUseCaseProvider, suggestionUseCaseProvider);
  }

  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      TourNavigator token, FragmentNavigator resource, SearchSaveOperation searchUseCase,
      SearchLandOperation suggestionUseCase) {
    return new SearchViewModel(savedStateHandle, token, resource, searchUseCase, suggestionUseCase);
  }
}

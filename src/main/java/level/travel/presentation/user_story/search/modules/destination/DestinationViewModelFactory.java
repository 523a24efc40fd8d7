/*
 * Builds DestinationViewModel instances from three stored providers and a SavedStateHandle that
 * the caller passes to get. The constructor only stores the providers. Each call to get resolves
 * them and hands the results to newInstance. newInstance takes dependencies that are already
 * resolved and fixes the constructor argument order.
 */
package level.travel.presentation.user_story.search.modules.destination;

import androidx.lifecycle.SavedStateHandle;

import app.tour.navigation.TourNavigator;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase;

public final class DestinationViewModelFactory {
  /**
   * Resolves the same AutocompleteUseCase type that MainViewModelFactory keeps in
   * destinationUseCaseProvider. Whether both screens receive one shared instance depends on this
   * provider's scope.
   */
  private final Provider<AutocompleteUseCase> useCaseProvider;

  private final Provider<TourNavigator> repositoryProvider;

  private final Provider<EventLogger> logEventProvider;

  public DestinationViewModelFactory(Provider<AutocompleteUseCase> useCaseProvider,
      Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.logEventProvider = logEventProvider;
  }

  public static DestinationViewModelFactory create(
      Provider<AutocompleteUseCase> useCaseProvider,
      Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    return new DestinationViewModelFactory(useCaseProvider, repositoryProvider, logEventProvider);
  }

  public static DestinationViewModel newInstance(AutocompleteUseCase useCase,
      SavedStateHandle savedStateHandle, TourNavigator repository,
      EventLogger logEvent) {
    return new DestinationViewModel(useCase, savedStateHandle, repository, logEvent);
  }

  public DestinationViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes second, between the use case and the navigator, matching newInstance.
    return newInstance(useCaseProvider.get(), savedStateHandle, repositoryProvider.get(), logEventProvider.get());
  }
}

/*
 * Builds DepartureViewModel instances from three stored providers and a SavedStateHandle that the
 * caller passes to get. The constructor only stores the providers. Each call to get resolves them
 * and hands the results to newInstance. newInstance takes dependencies that are already resolved
 * and fixes the view model's constructor argument order.
 */
package level.travel.presentation.user_story.search.modules.departure;

import androidx.lifecycle.SavedStateHandle;

import app.tour.navigation.TourNavigator;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.search.departure.ClientDeparturesUseCase;

public final class DepartureViewModelFactory {
  private final Provider<ClientDeparturesUseCase> useCaseProvider;

  private final Provider<TourNavigator> repositoryProvider;

  private final Provider<EventLogger> logEventProvider;

  public DepartureViewModelFactory(Provider<ClientDeparturesUseCase> useCaseProvider,
      Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.logEventProvider = logEventProvider;
  }

  public static DepartureViewModelFactory create(
      Provider<ClientDeparturesUseCase> useCaseProvider,
      Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    return new DepartureViewModelFactory(useCaseProvider, repositoryProvider, logEventProvider);
  }

  public static DepartureViewModel newInstance(ClientDeparturesUseCase useCase,
      SavedStateHandle savedStateHandle, TourNavigator repository,
      EventLogger logEvent) {
    // The argument order is use case, handle, navigator, logger, so the handle is second here.
    // PeopleViewModelFactory and MainViewModelFactory put it first.
    return new DepartureViewModel(useCase, savedStateHandle, repository, logEvent);
  }

  public DepartureViewModel get(SavedStateHandle savedStateHandle) {
    // Each provider is asked once per view model. Whether two view models share a use case or
    // logger depends on how each provider is scoped, not on this factory.
    return newInstance(useCaseProvider.get(), savedStateHandle, repositoryProvider.get(), logEventProvider.get());
  }
}

/*
 * Builds a DepartureCityListViewModel from three providers, for an AdultsAndKidsRouter, a
 * ClientDeparturesUseCase and an EventLogger, plus a SavedStateHandle supplied by the caller.
 * Construction only stores the providers. get resolves each one on every call and forwards them
 * with the handle to newInstance, which calls the view model constructor directly.
 */
package level.travel.presentation.user_story.reference.modules.departure_city;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.search.departure.ClientDeparturesUseCase;

public final class DepartureCityListViewModelFactory {
  private final Provider<AdultsAndKidsRouter> dependencyProvider;

  /**
   * This provider supplies the ClientDeparturesUseCase, which is passed as the third constructor
   * argument.
   */
  private final Provider<ClientDeparturesUseCase> departureUseCaseProvider;

  private final Provider<EventLogger> useCaseProvider;

  public DepartureCityListViewModelFactory(Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<ClientDeparturesUseCase> departureUseCaseProvider,
      Provider<EventLogger> useCaseProvider) {
    this.dependencyProvider = dependencyProvider;
    this.departureUseCaseProvider = departureUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static DepartureCityListViewModelFactory create(
      Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<ClientDeparturesUseCase> departureUseCaseProvider,
      Provider<EventLogger> useCaseProvider) {
    return new DepartureCityListViewModelFactory(dependencyProvider, departureUseCaseProvider, useCaseProvider);
  }

  /**
   * The handle comes first, then the router, the departures use case and the logger. The
   * constructor must keep this same order.
   */
  public static DepartureCityListViewModel newInstance(SavedStateHandle savedStateHandle,
      AdultsAndKidsRouter dependency, ClientDeparturesUseCase departureUseCase,
      EventLogger useCase) {
    return new DepartureCityListViewModel(savedStateHandle, dependency, departureUseCase, useCase);
  }

  public DepartureCityListViewModel get(SavedStateHandle savedStateHandle) {
    // Arguments are evaluated left to right, so the router provider is called before the use case
    // provider, and the logger provider last.
    return newInstance(savedStateHandle, dependencyProvider.get(), departureUseCaseProvider.get(), useCaseProvider.get());
  }
}

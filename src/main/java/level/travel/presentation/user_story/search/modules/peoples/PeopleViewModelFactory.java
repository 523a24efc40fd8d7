/*
 * Builds PeopleViewModel from two stored providers, the navigator and the logger, plus a
 * SavedStateHandle passed to get. Unlike the other view model factories here, it has no use case
 * dependency. get resolves both providers on every call and passes them to newInstance with the
 * handle first.
 */
package level.travel.presentation.user_story.search.modules.peoples;

import androidx.lifecycle.SavedStateHandle;

import app.tour.navigation.TourNavigator;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;

public final class PeopleViewModelFactory {
  private final Provider<TourNavigator> repositoryProvider;

  private final Provider<EventLogger> logEventProvider;

  public PeopleViewModelFactory(Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.logEventProvider = logEventProvider;
  }

  public static PeopleViewModelFactory create(Provider<TourNavigator> repositoryProvider,
      Provider<EventLogger> logEventProvider) {
    return new PeopleViewModelFactory(repositoryProvider, logEventProvider);
  }

  public static PeopleViewModel newInstance(SavedStateHandle savedStateHandle,
      TourNavigator repository, EventLogger logEvent) {
    return new PeopleViewModel(savedStateHandle, repository, logEvent);
  }

  public PeopleViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes in the first position here, unlike the departure and destination factories,
    // where the use case leads.
    return newInstance(savedStateHandle, repositoryProvider.get(), logEventProvider.get());
  }
}

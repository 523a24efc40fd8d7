/*
 * Builds an AdultsAndKidsViewModel from a router provider, an event logger provider and a
 * SavedStateHandle supplied by the caller. Only the providers are kept as state. get resolves them
 * on each call and hands them to newInstance.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import navigation.AdultsAndKidsRouter;

public final class AdultsAndKidsViewModelFactory {
  private final Provider<AdultsAndKidsRouter> dependencyProvider;

  private final Provider<EventLogger> useCaseProvider;

  public AdultsAndKidsViewModelFactory(Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<EventLogger> useCaseProvider) {
    this.dependencyProvider = dependencyProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static AdultsAndKidsViewModelFactory create(Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<EventLogger> useCaseProvider) {
    return new AdultsAndKidsViewModelFactory(dependencyProvider, useCaseProvider);
  }

  /**
   * Unlike the survey and price alert factories, this one takes the handle first, matching the
   * AdultsAndKidsViewModel constructor. Reordering the parameters requires changing get as well.
   */
  public static AdultsAndKidsViewModel newInstance(SavedStateHandle savedStateHandle,
      AdultsAndKidsRouter dependency, EventLogger useCase) {
    return new AdultsAndKidsViewModel(savedStateHandle, dependency, useCase);
  }

  public AdultsAndKidsViewModel get(SavedStateHandle savedStateHandle) {
    // Both providers are asked again on each call.
    return newInstance(savedStateHandle, dependencyProvider.get(), useCaseProvider.get());
  }
}

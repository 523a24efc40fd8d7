/*
 * Builds a ReferenceCalendarViewModel from an AdultsAndKidsRouter provider, a FeedbackUseCase
 * provider, an EventLogger provider and a SavedStateHandle supplied by the caller. The providers
 * are stored untouched at construction. get resolves all three on each call and passes them after
 * the handle to newInstance.
 */
package level.travel.presentation.user_story.reference.modules.calendar;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;
import level.travel.business_logic.use_case.FeedbackUseCase;
import level.travel.business_logic.use_case.common.EventLogger;

public final class ReferenceCalendarViewModelFactory {
  private final Provider<AdultsAndKidsRouter> dependencyProvider;

  /**
   * The provider yields a FeedbackUseCase, which the view model receives as its third constructor
   * argument.
   */
  private final Provider<FeedbackUseCase> calendarUseCaseProvider;

  private final Provider<EventLogger> useCaseProvider;

  public ReferenceCalendarViewModelFactory(Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<FeedbackUseCase> calendarUseCaseProvider,
      Provider<EventLogger> useCaseProvider) {
    this.dependencyProvider = dependencyProvider;
    this.calendarUseCaseProvider = calendarUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ReferenceCalendarViewModelFactory create(
      Provider<AdultsAndKidsRouter> dependencyProvider,
      Provider<FeedbackUseCase> calendarUseCaseProvider,
      Provider<EventLogger> useCaseProvider) {
    return new ReferenceCalendarViewModelFactory(dependencyProvider, calendarUseCaseProvider, useCaseProvider);
  }

  /**
   * The handle comes first, followed by the router, the feedback use case and the event logger,
   * matching the ReferenceCalendarViewModel constructor.
   */
  public static ReferenceCalendarViewModel newInstance(SavedStateHandle savedStateHandle,
      AdultsAndKidsRouter dependency, FeedbackUseCase calendarUseCase, EventLogger useCase) {
    return new ReferenceCalendarViewModel(savedStateHandle, dependency, calendarUseCase, useCase);
  }

  public ReferenceCalendarViewModel get(SavedStateHandle savedStateHandle) {
    // The providers are queried in argument order on every call, so instance sharing depends on
    // their scoping.
    return newInstance(savedStateHandle, dependencyProvider.get(), calendarUseCaseProvider.get(), useCaseProvider.get());
  }
}

/*
 * Builds a SurveyPopupViewModel from three injected providers plus a SavedStateHandle supplied by
 * the caller. The constructor and create only store the providers, so nothing is resolved until
 * get runs. get then pulls one value from each provider and passes them, together with the handle,
 * to newInstance, which calls the view model constructor directly.
 */
package level.travel.presentation.user_story.popup.survey;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import survey.SurveyEventHandler;
import survey.SurveyEventLogger;

public final class SurveyPopupViewModelFactory {
  private final Provider<EventLogger> useCaseProvider;

  private final Provider<SurveyEventLogger> firstDependencyProvider;

  private final Provider<SurveyEventHandler> secondDependencyProvider;

  public SurveyPopupViewModelFactory(Provider<EventLogger> useCaseProvider,
      Provider<SurveyEventLogger> firstDependencyProvider,
      Provider<SurveyEventHandler> secondDependencyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static SurveyPopupViewModelFactory create(Provider<EventLogger> useCaseProvider,
      Provider<SurveyEventLogger> firstDependencyProvider,
      Provider<SurveyEventHandler> secondDependencyProvider) {
    return new SurveyPopupViewModelFactory(useCaseProvider, firstDependencyProvider, secondDependencyProvider);
  }

  /**
   * The argument order follows the SurveyPopupViewModel constructor: event logger, survey logger
   * and survey handler, with the handle last.
   */
  public static SurveyPopupViewModel newInstance(EventLogger useCase,
      SurveyEventLogger firstDependency, SurveyEventHandler secondDependency,
      SavedStateHandle savedStateHandle) {
    return new SurveyPopupViewModel(useCase, firstDependency, secondDependency, savedStateHandle);
  }

  /**
   * Every call asks all three providers again, so whether two view models share these dependencies
   * depends on how those providers are scoped.
   */
  public SurveyPopupViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(useCaseProvider.get(), firstDependencyProvider.get(), secondDependencyProvider.get(), savedStateHandle);
  }
}

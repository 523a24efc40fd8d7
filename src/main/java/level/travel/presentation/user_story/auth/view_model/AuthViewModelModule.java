/*
 * Builds an AuthAnalyticsViewModel from a caller-supplied SavedStateHandle, an EventLogger and a
 * SuggestionRouter. The two providers are stored at construction and read only when
 * createViewModel runs; newInstance calls the view model's constructor with the handle first.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.auth.router.SuggestionRouter;

public final class AuthViewModelModule {
  private final Provider<EventLogger> useCaseProvider;

  private final Provider<SuggestionRouter> navigatorProvider;

  public AuthViewModelModule(Provider<EventLogger> useCaseProvider,
      Provider<SuggestionRouter> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public AuthAnalyticsViewModel createViewModel(SavedStateHandle savedHandle) {
    // Both providers are asked again on every call, so each view model gets whatever its bindings
    // return at that moment.
    return newInstance(savedHandle, useCaseProvider.get(), navigatorProvider.get());
  }

  public static AuthViewModelModule create(Provider<EventLogger> useCaseProvider,
      Provider<SuggestionRouter> navigatorProvider) {
    return new AuthViewModelModule(useCaseProvider, navigatorProvider);
  }

  public static AuthAnalyticsViewModel newInstance(SavedStateHandle savedHandle,
      EventLogger useCase, SuggestionRouter navigator) {
    return new AuthAnalyticsViewModel(savedHandle, useCase, navigator);
  }
}

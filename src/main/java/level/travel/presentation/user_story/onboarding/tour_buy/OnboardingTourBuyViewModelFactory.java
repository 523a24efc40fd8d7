package level.travel.presentation.user_story.onboarding.tour_buy;

import androidx.lifecycle.SavedStateHandle;

import story.StoryShownChecker;
import story.StoryShownSetter;

import fc.a_2;

import level.travel.business_logic.use_case.common.EventLogger;

/**
 * Creates OnboardingTourBuyViewModel from a caller-supplied SavedStateHandle plus three injected
 * dependencies.
 */
public final class OnboardingTourBuyViewModelFactory  {
  private final a_2<StoryShownSetter> storyShownProvider;

  private final a_2<StoryShownChecker> storyIsShownProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public OnboardingTourBuyViewModelFactory(a_2<StoryShownSetter> storyShownProvider,
      a_2<StoryShownChecker> storyIsShownProvider, a_2<EventLogger> eventLoggerProvider) {
    this.storyShownProvider = storyShownProvider;
    this.storyIsShownProvider = storyIsShownProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static OnboardingTourBuyViewModelFactory create(a_2<StoryShownSetter> storyShownProvider,
      a_2<StoryShownChecker> storyIsShownProvider, a_2<EventLogger> eventLoggerProvider) {
    return new OnboardingTourBuyViewModelFactory(storyShownProvider, storyIsShownProvider, eventLoggerProvider);
  }

  /**
   * Order must match the view-model constructor: handle, setter, checker, logger.
   */
  public static OnboardingTourBuyViewModel newInstance(SavedStateHandle savedStateHandle,
      StoryShownSetter storyShown, StoryShownChecker storyIsShown, EventLogger eventLogger) {
    return new OnboardingTourBuyViewModel(savedStateHandle, storyShown, storyIsShown, eventLogger);
  }

  public OnboardingTourBuyViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Holders are read on every call, and nothing is kept between view models.
    return newInstance(savedStateHandle, storyShownProvider.get(), storyIsShownProvider.get(), eventLoggerProvider.get());
  }
}

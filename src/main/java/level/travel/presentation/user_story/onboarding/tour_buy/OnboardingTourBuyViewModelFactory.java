/*
 * Builds OnboardingTourBuyViewModel objects from a caller-supplied SavedStateHandle plus three
 * injected collaborators: a story-shown setter, a story-shown checker and an event logger. The
 * providers stay unresolved until createViewModel runs. It then gets one value from each and
 * forwards them with the handle to newInstance, in constructor order.
 */
package level.travel.presentation.user_story.onboarding.tour_buy;

import androidx.lifecycle.SavedStateHandle;

import story.StoryShownChecker;
import story.StoryShownSetter;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;

public final class OnboardingTourBuyViewModelFactory  {
  private final Provider<StoryShownSetter> storyShownProvider;

  private final Provider<StoryShownChecker> storyIsShownProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Field names do not mirror the types. storyShownProvider supplies the StoryShownSetter and
   * storyIsShownProvider supplies the StoryShownChecker, so keep this pairing when reordering
   * arguments.
   */
  public OnboardingTourBuyViewModelFactory(Provider<StoryShownSetter> storyShownProvider,
      Provider<StoryShownChecker> storyIsShownProvider, Provider<EventLogger> eventLoggerProvider) {
    this.storyShownProvider = storyShownProvider;
    this.storyIsShownProvider = storyIsShownProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static OnboardingTourBuyViewModelFactory create(Provider<StoryShownSetter> storyShownProvider,
      Provider<StoryShownChecker> storyIsShownProvider, Provider<EventLogger> eventLoggerProvider) {
    return new OnboardingTourBuyViewModelFactory(storyShownProvider, storyIsShownProvider, eventLoggerProvider);
  }

  public static OnboardingTourBuyViewModel newInstance(SavedStateHandle savedStateHandle,
      StoryShownSetter storyShown, StoryShownChecker storyIsShown, EventLogger eventLogger) {
    return new OnboardingTourBuyViewModel(savedStateHandle, storyShown, storyIsShown, eventLogger);
  }

  public OnboardingTourBuyViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, storyShownProvider.get(), storyIsShownProvider.get(), eventLoggerProvider.get());
  }
}

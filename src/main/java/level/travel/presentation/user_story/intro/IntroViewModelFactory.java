/*
 * Creates IntroViewModel instances by combining a SavedStateHandle supplied on each call with five
 * services taken from injected providers. The providers are stored at construction and only
 * resolved inside createViewModel, so each view model gets whatever those bindings hand out at
 * that moment. newInstance is the plain constructor path for when every argument is already in
 * hand, and createViewModel is the path that IntroViewModelProvider calls.
 */
package level.travel.presentation.user_story.intro;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import app.gateway.UserPolicySource;
import analytics2.AnalyticsTracker;

public final class IntroViewModelFactory  {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<TriggerDispatcher> triggerDispatcherProvider;

  private final Provider<UserPolicySource> userPolicySourceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public IntroViewModelFactory(Provider<EventLogger> eventLoggerProvider,
      Provider<TriggerDispatcher> triggerDispatcherProvider,
      Provider<UserPolicySource> userPolicySourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.triggerDispatcherProvider = triggerDispatcherProvider;
    this.userPolicySourceProvider = userPolicySourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Same as calling the constructor, and no argument checks are made, so a null provider only
   * fails once createViewModel calls get on it.
   */
  public static IntroViewModelFactory create(Provider<EventLogger> eventLoggerProvider,
      Provider<TriggerDispatcher> triggerDispatcherProvider,
      Provider<UserPolicySource> userPolicySourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new IntroViewModelFactory(eventLoggerProvider, triggerDispatcherProvider, userPolicySourceProvider, analyticsTrackerProvider, cacheServiceProvider);
  }

  public static IntroViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, TriggerDispatcher triggerDispatcher,
      UserPolicySource userPolicySource, AnalyticsTracker analyticsTracker,
      CacheService cacheService) {
    return new IntroViewModel(savedStateHandle, eventLogger, triggerDispatcher, userPolicySource, analyticsTracker, cacheService);
  }

  /**
   * The handle is not injected because it belongs to one view model's saved state. It is passed
   * through as the first constructor argument, ahead of the five resolved services, which follow
   * in field order.
   */
  public IntroViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, eventLoggerProvider.get(), triggerDispatcherProvider.get(), userPolicySourceProvider.get(), analyticsTrackerProvider.get(), cacheServiceProvider.get());
  }
}

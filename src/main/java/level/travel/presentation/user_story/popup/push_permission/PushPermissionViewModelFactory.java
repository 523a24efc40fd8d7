/*
 * Assembles a PushPermissionViewModel from an event logger and a cache service, both taken from
 * providers, and a SavedStateHandle supplied by whoever asks for the view model. The providers are
 * stored at construction and resolved only inside createViewModel.
 */
package level.travel.presentation.user_story.popup.push_permission;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.use_case.common.EventLogger;

public final class PushPermissionViewModelFactory {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public PushPermissionViewModelFactory(final Provider<EventLogger> eventLoggerProvider,
      final Provider<CacheService> cacheServiceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  public static PushPermissionViewModelFactory create(
      final Provider<EventLogger> eventLoggerProvider,
      final Provider<CacheService> cacheServiceProvider) {
    return new PushPermissionViewModelFactory(eventLoggerProvider, cacheServiceProvider);
  }

  /**
   * The handle comes last to match the PushPermissionViewModel constructor order, and
   * createViewModel relies on this order when it appends the caller's handle.
   */
  public static PushPermissionViewModel newInstance(final EventLogger eventLogger,
      final CacheService cacheService, final SavedStateHandle handle) {
    return new PushPermissionViewModel(eventLogger, cacheService, handle);
  }

  public PushPermissionViewModel createViewModel(final SavedStateHandle handle) {
    return newInstance(eventLoggerProvider.get(), cacheServiceProvider.get(), handle);
  }
}

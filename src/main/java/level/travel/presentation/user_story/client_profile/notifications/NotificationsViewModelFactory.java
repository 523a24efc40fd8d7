/*
 * Builds a NotificationsViewModel from five dependencies held as Providers plus a SavedStateHandle
 * passed in on each call. Storing Providers instead of resolved objects defers every lookup until
 * createViewModel runs, and createViewModel is the method that NotificationsAssistedFactory calls.
 */
package level.travel.presentation.user_story.client_profile.notifications;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider;
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider;
import level.travel.business_logic.use_case.notifications.NotificationsLoader;
import level.travel.business_logic.use_case.notifications.NotificationsResetter;

public final class NotificationsViewModelFactory {
  private final Provider<NotificationsRouter> routerProvider;

  private final Provider<NotificationsLoader> loaderProvider;

  private final Provider<LastFetchTimeProvider> lastFetchTimeProvider;

  private final Provider<NotificationIdsProvider> idsProvider;

  private final Provider<NotificationsResetter> resetterProvider;

  public NotificationsViewModelFactory(
      Provider<NotificationsRouter> routerProvider, Provider<NotificationsLoader> loaderProvider,
      Provider<LastFetchTimeProvider> lastFetchTimeProvider,
      Provider<NotificationIdsProvider> idsProvider,
      Provider<NotificationsResetter> resetterProvider) {
    this.routerProvider = routerProvider;
    this.loaderProvider = loaderProvider;
    this.lastFetchTimeProvider = lastFetchTimeProvider;
    this.idsProvider = idsProvider;
    this.resetterProvider = resetterProvider;
  }

  /**
   * Static twin of the constructor; it resolves nothing, so building the factory costs no more
   * than storing the five providers.
   */
  public static NotificationsViewModelFactory create(Provider<NotificationsRouter> routerProvider,
      Provider<NotificationsLoader> loaderProvider,
      Provider<LastFetchTimeProvider> lastFetchTimeProvider,
      Provider<NotificationIdsProvider> idsProvider,
      Provider<NotificationsResetter> resetterProvider) {
    return new NotificationsViewModelFactory(routerProvider, loaderProvider, lastFetchTimeProvider, idsProvider, resetterProvider);
  }

  /**
   * Takes already resolved dependencies, with the handle last, in the same order as the
   * NotificationsViewModel constructor it calls, and returns a new view model each time.
   */
  public static NotificationsViewModel newInstance(NotificationsRouter router,
      NotificationsLoader loader, LastFetchTimeProvider lastFetchTimeProvider,
      NotificationIdsProvider idsProvider, NotificationsResetter resetter, SavedStateHandle handle) {
    return new NotificationsViewModel(router, loader, lastFetchTimeProvider, idsProvider, resetter, handle);
  }

  /**
   * Calls get on all five providers on every invocation, so each view model receives whatever its
   * providers return at that moment; this class keeps no reference to a view model it has built.
   */
  public NotificationsViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(routerProvider.get(), loaderProvider.get(), lastFetchTimeProvider.get(), idsProvider.get(), resetterProvider.get(), handle);
  }
}

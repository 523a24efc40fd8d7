package level.travel.presentation.user_story.client_profile.notifications;

import androidx.lifecycle.SavedStateHandle;

import fc.a_2;

import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider;
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider;
import level.travel.business_logic.use_case.notifications.NotificationsLoader;
import level.travel.business_logic.use_case.notifications.NotificationsResetter;

/**
 * Builds NotificationsViewModel. Five dependencies come from providers, and the SavedStateHandle
 * is supplied by the caller at creation time.
 */
public final class NotificationsViewModelFactory {
  private final a_2<NotificationsRouter> routerProvider;

  private final a_2<NotificationsLoader> loaderProvider;

  private final a_2<LastFetchTimeProvider> lastFetchTimeProvider;

  private final a_2<NotificationIdsProvider> idsProvider;

  private final a_2<NotificationsResetter> resetterProvider;

  public NotificationsViewModelFactory(
      a_2<NotificationsRouter> routerProvider, a_2<NotificationsLoader> loaderProvider,
      a_2<LastFetchTimeProvider> lastFetchTimeProvider,
      a_2<NotificationIdsProvider> idsProvider,
      a_2<NotificationsResetter> resetterProvider) {
    this.routerProvider = routerProvider;
    this.loaderProvider = loaderProvider;
    this.lastFetchTimeProvider = lastFetchTimeProvider;
    this.idsProvider = idsProvider;
    this.resetterProvider = resetterProvider;
  }

  /**
   * Only wraps the constructor. The providers are not read until createViewModel.
   */
  public static NotificationsViewModelFactory create(a_2<NotificationsRouter> routerProvider,
      a_2<NotificationsLoader> loaderProvider,
      a_2<LastFetchTimeProvider> lastFetchTimeProvider,
      a_2<NotificationIdsProvider> idsProvider,
      a_2<NotificationsResetter> resetterProvider) {
    return new NotificationsViewModelFactory(routerProvider, loaderProvider, lastFetchTimeProvider, idsProvider, resetterProvider);
  }

  /**
   * Argument order must match the NotificationsViewModel constructor exactly, with the handle
   * last. Reordering parameters of the same type would compile but wire them wrongly.
   */
  public static NotificationsViewModel newInstance(NotificationsRouter router,
      NotificationsLoader loader, LastFetchTimeProvider lastFetchTimeProvider,
      NotificationIdsProvider idsProvider, NotificationsResetter resetter, SavedStateHandle handle) {
    return new NotificationsViewModel(router, loader, lastFetchTimeProvider, idsProvider, resetter, handle);
  }

  /**
   * Every provider is read on each call, so each view model gets whatever the providers hand out
   * at that moment. Java evaluates the arguments left to right.
   */
  public NotificationsViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(routerProvider.get(), loaderProvider.get(), lastFetchTimeProvider.get(), idsProvider.get(), resetterProvider.get(), handle);
  }
}

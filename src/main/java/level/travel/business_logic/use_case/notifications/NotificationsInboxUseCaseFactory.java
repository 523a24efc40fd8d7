/*
 * Produces PrefsLastFetchTimeProvider objects backed by a NotificationStateStore. The provider is
 * held unresolved at construction. Each get() resolves it and passes the store to newInstance for
 * a new instance.
 */
package level.travel.business_logic.use_case.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.NotificationStateStore;

public final class NotificationsInboxUseCaseFactory implements Factory<PrefsLastFetchTimeProvider> {
  private final Provider<NotificationStateStore> notificationsRepositoryProvider;

  public NotificationsInboxUseCaseFactory(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public PrefsLastFetchTimeProvider get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsInboxUseCaseFactory create(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    return new NotificationsInboxUseCaseFactory(notificationsRepositoryProvider);
  }

  /**
   * The store passed here is the object's only input. If several factories receive the same store
   * from their bindings, the resulting objects share it.
   */
  public static PrefsLastFetchTimeProvider newInstance(
      NotificationStateStore notificationsRepository) {
    return new PrefsLastFetchTimeProvider(notificationsRepository);
  }
}

/*
 * Produces PrefsNotificationIdsProvider objects from a NotificationStateStore. The constructor
 * only stores the store's provider. get() resolves it on every call and hands it to newInstance,
 * which builds a new PrefsNotificationIdsProvider.
 */
package level.travel.business_logic.use_case.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.NotificationStateStore;

public final class NotificationsCountUseCaseFactory implements Factory<PrefsNotificationIdsProvider> {
  private final Provider<NotificationStateStore> notificationsRepositoryProvider;

  public NotificationsCountUseCaseFactory(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public PrefsNotificationIdsProvider get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsCountUseCaseFactory create(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    return new NotificationsCountUseCaseFactory(notificationsRepositoryProvider);
  }

  /**
   * The resulting object depends only on the NotificationStateStore given here. The inbox and read
   * factories take the same store type.
   */
  public static PrefsNotificationIdsProvider newInstance(
      NotificationStateStore notificationsRepository) {
    return new PrefsNotificationIdsProvider(notificationsRepository);
  }
}

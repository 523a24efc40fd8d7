/*
 * Builds PrefsNotificationsResetter objects from a NotificationStateStore. The store's provider is
 * kept as given. On each get() it is resolved and forwarded to newInstance, which creates a new
 * resetter.
 */
package level.travel.business_logic.use_case.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.NotificationStateStore;

public final class NotificationsReadUseCaseFactory implements Factory<PrefsNotificationsResetter> {
  private final Provider<NotificationStateStore> notificationsRepositoryProvider;

  public NotificationsReadUseCaseFactory(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public PrefsNotificationsResetter get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsReadUseCaseFactory create(
      Provider<NotificationStateStore> notificationsRepositoryProvider) {
    return new NotificationsReadUseCaseFactory(notificationsRepositoryProvider);
  }

  /**
   * Constructs a new resetter around the store passed in, with no validation of that store.
   */
  public static PrefsNotificationsResetter newInstance(
      NotificationStateStore notificationsRepository) {
    return new PrefsNotificationsResetter(notificationsRepository);
  }
}

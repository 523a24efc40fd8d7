package level.travel.core.worker;

import dagger.internal.Factory;
import fc.a_2;

import app.notification.NotificationHandler;

/**
 * Hands out NotificationExpirationWorkerFactory objects that hold the NotificationHandler provider
 * itself, not a handler.
 */
public final class NotificationExpirationWorkerFactoryProvider implements
    Factory<NotificationExpirationWorker.NotificationExpirationWorkerFactory> {
  private final a_2<NotificationHandler> provider;

  public NotificationExpirationWorkerFactoryProvider(
      a_2<NotificationHandler> provider) {
    this.provider = provider;
  }

  @Override
  public NotificationExpirationWorker.NotificationExpirationWorkerFactory get() {
    // The provider is passed through unresolved, so the handler is obtained later by the worker
    // factory, not while this get() runs.
    return newInstance(provider);
  }

  public static NotificationExpirationWorkerFactoryProvider create(
      a_2<NotificationHandler> provider) {
    return new NotificationExpirationWorkerFactoryProvider(provider);
  }

  public static NotificationExpirationWorker.NotificationExpirationWorkerFactory newInstance(
      a_2<NotificationHandler> provider) {
    return new NotificationExpirationWorker.NotificationExpirationWorkerFactory(provider);
  }
}

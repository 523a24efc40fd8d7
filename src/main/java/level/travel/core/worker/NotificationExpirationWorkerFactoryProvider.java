/*
 * Supplies NotificationExpirationWorker.NotificationExpirationWorkerFactory instances for
 * injection, handing each one the NotificationHandler provider itself.
 */
package level.travel.core.worker;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.notification.NotificationHandler;

public final class NotificationExpirationWorkerFactoryProvider implements
    Factory<NotificationExpirationWorker.NotificationExpirationWorkerFactory> {
  private final Provider<NotificationHandler> provider;

  public NotificationExpirationWorkerFactoryProvider(
      Provider<NotificationHandler> provider) {
    this.provider = provider;
  }

  @Override
  public NotificationExpirationWorker.NotificationExpirationWorkerFactory get() {
    // Passes the provider, not provider.get(), so no NotificationHandler is resolved here; the
    // worker factory decides when to obtain one.
    return newInstance(provider);
  }

  public static NotificationExpirationWorkerFactoryProvider create(
      Provider<NotificationHandler> provider) {
    return new NotificationExpirationWorkerFactoryProvider(provider);
  }

  /**
   * Unlike the sibling factories, newInstance takes a Provider, so the handler lookup stays
   * deferred for direct callers too.
   */
  public static NotificationExpirationWorker.NotificationExpirationWorkerFactory newInstance(
      Provider<NotificationHandler> provider) {
    return new NotificationExpirationWorker.NotificationExpirationWorkerFactory(provider);
  }
}

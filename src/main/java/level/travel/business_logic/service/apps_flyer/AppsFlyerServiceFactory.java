/*
 * Supplies AppsFlyerService objects. The constructor and create() only store the three providers.
 * Each get() resolves them in constructor order (context, client service, tracker) and builds a
 * new service through newInstance.
 */
package level.travel.business_logic.service.apps_flyer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.client.IClientLocalService;

/**
 * Builds an AppsFlyerService from a Context, an IClientLocalService and a TaskRunner. The runner is
 * typed as TaskRunner, so the implementation it receives depends on how that provider is bound.
 */
public final class AppsFlyerServiceFactory implements Factory<AppsFlyerService> {
  private final Provider<Context> contextProvider;

  private final Provider<IClientLocalService> clientServiceProvider;

  /**
   * Supplies the TaskRunner passed as the service's third constructor argument. It is resolved
   * anew on every get().
   */
  private final Provider<TaskRunner> trackerProvider;

  public AppsFlyerServiceFactory(
      Provider<Context> contextProvider,
      Provider<IClientLocalService> clientServiceProvider,
      Provider<TaskRunner> trackerProvider) {
    this.contextProvider = contextProvider;
    this.clientServiceProvider = clientServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static AppsFlyerServiceFactory create(
      Provider<Context> contextProvider,
      Provider<IClientLocalService> clientServiceProvider,
      Provider<TaskRunner> trackerProvider) {
    return new AppsFlyerServiceFactory(contextProvider, clientServiceProvider, trackerProvider);
  }

  public static AppsFlyerService newInstance(
      Context context, IClientLocalService clientService, TaskRunner tracker) {
    return new AppsFlyerService(context, clientService, tracker);
  }

  @Override
  public AppsFlyerService get() {
    // No provider result is cached, so the service receives whatever Context and client service
    // the providers return at the time of this call.
    return newInstance(
        contextProvider.get(), clientServiceProvider.get(), trackerProvider.get());
  }
}

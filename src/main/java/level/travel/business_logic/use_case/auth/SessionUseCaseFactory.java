/*
 * Despite its name, produces ExperimentAuthFlag objects, not a session use case. get() reads a
 * RemoteConfigService, a SessionController and a CacheService from their providers in that order
 * and passes them to newInstance, which calls the ExperimentAuthFlag constructor in the same
 * order; each call builds a new flag object.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.SessionController;

public final class SessionUseCaseFactory implements Factory<ExperimentAuthFlag> {
  private final Provider<RemoteConfigService> serviceProvider;

  private final Provider<SessionController> presentationProvider;

  private final Provider<CacheService> storageProvider;

  public SessionUseCaseFactory(Provider<RemoteConfigService> serviceProvider,
      Provider<SessionController> presentationProvider, Provider<CacheService> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.presentationProvider = presentationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ExperimentAuthFlag get() {
    return newInstance(serviceProvider.get(), presentationProvider.get(), storageProvider.get());
  }

  public static SessionUseCaseFactory create(Provider<RemoteConfigService> serviceProvider,
      Provider<SessionController> presentationProvider, Provider<CacheService> storageProvider) {
    return new SessionUseCaseFactory(serviceProvider, presentationProvider, storageProvider);
  }

  /**
   * Parameter names follow the provider fields: service is the RemoteConfigService, presentation
   * the SessionController, storage the CacheService.
   */
  public static ExperimentAuthFlag newInstance(RemoteConfigService service,
      SessionController presentation, CacheService storage) {
    return new ExperimentAuthFlag(service, presentation, storage);
  }
}

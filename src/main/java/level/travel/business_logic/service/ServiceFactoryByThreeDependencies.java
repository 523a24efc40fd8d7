/*
 * Assembles a SurveyRepository from a CacheService, a ClientApi and a RemoteConfigService, held as
 * firstProvider, secondProvider and thirdProvider. The providers stay unresolved until get().
 * get() fetches all three and passes them by position to newInstance, which passes them on to the
 * repository constructor.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ClientApi;

public final class ServiceFactoryByThreeDependencies implements Factory<SurveyRepository> {
  private final Provider<CacheService> firstProvider;

  private final Provider<ClientApi> secondProvider;

  private final Provider<RemoteConfigService> thirdProvider;

  public ServiceFactoryByThreeDependencies(
      Provider<CacheService> firstProvider,
      Provider<ClientApi> secondProvider,
      Provider<RemoteConfigService> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ServiceFactoryByThreeDependencies create(
      Provider<CacheService> firstProvider,
      Provider<ClientApi> secondProvider,
      Provider<RemoteConfigService> thirdProvider) {
    return new ServiceFactoryByThreeDependencies(firstProvider, secondProvider, thirdProvider);
  }

  public static SurveyRepository newInstance(
      CacheService first, ClientApi second, RemoteConfigService third) {
    return new SurveyRepository(first, second, third);
  }

  @Override
  public SurveyRepository get() {
    // Each call resolves all three providers, first to third, and creates a new repository. None
    // of the results is cached.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}

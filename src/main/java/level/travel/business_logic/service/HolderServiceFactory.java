/*
 * Produces a TouristValidationRepository backed by a TouristsApi. The api is resolved through the
 * stored provider on every get(). newInstance lets code that already has a TouristsApi build the
 * repository directly, without a provider.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.TouristsApi;

public final class HolderServiceFactory implements Factory<TouristValidationRepository> {
  private final Provider<TouristsApi> dependencyProvider;

  public HolderServiceFactory(Provider<TouristsApi> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static HolderServiceFactory create(Provider<TouristsApi> dependencyProvider) {
    return new HolderServiceFactory(dependencyProvider);
  }

  public static TouristValidationRepository newInstance(TouristsApi dependency) {
    return new TouristValidationRepository(dependency);
  }

  @Override
  public TouristValidationRepository get() {
    return newInstance(dependencyProvider.get());
  }
}

/*
 * Builds a SimilarToursRepository from a SimilarToursApi held in mapperProvider. The api is looked
 * up only when get() runs, and each call yields a new repository. newInstance performs the same
 * construction for an api obtained elsewhere.
 */
package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.SimilarToursApi;

public final class ServiceFactoryByMapper implements Factory<SimilarToursRepository> {
  private final Provider<SimilarToursApi> mapperProvider;

  public ServiceFactoryByMapper(Provider<SimilarToursApi> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static ServiceFactoryByMapper create(Provider<SimilarToursApi> mapperProvider) {
    return new ServiceFactoryByMapper(mapperProvider);
  }

  public static SimilarToursRepository newInstance(SimilarToursApi mapper) {
    return new SimilarToursRepository(mapper);
  }

  @Override
  public SimilarToursRepository get() {
    return newInstance(mapperProvider.get());
  }
}

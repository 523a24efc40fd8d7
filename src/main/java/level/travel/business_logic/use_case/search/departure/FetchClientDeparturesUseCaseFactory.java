/*
 * Builds FetchClientDeparturesUseCase objects for Dagger. get() takes a CityFacadeApi from the
 * stored provider, and newInstance constructs the use case with it.
 */
package level.travel.business_logic.use_case.search.departure;

import dagger.internal.Factory;

import level.travel.business_logic.facade.city.CityFacadeApi;

public final class FetchClientDeparturesUseCaseFactory implements Factory<FetchClientDeparturesUseCase> {
  private final javax.inject.Provider<CityFacadeApi> cityFacadeProvider;

  public FetchClientDeparturesUseCaseFactory(javax.inject.Provider<CityFacadeApi> cityFacadeProvider) {
    this.cityFacadeProvider = cityFacadeProvider;
  }

  public static FetchClientDeparturesUseCaseFactory create(javax.inject.Provider<CityFacadeApi> cityFacadeProvider) {
    return new FetchClientDeparturesUseCaseFactory(cityFacadeProvider);
  }

  public static FetchClientDeparturesUseCase newInstance(CityFacadeApi cityFacade) {
    return new FetchClientDeparturesUseCase(cityFacade);
  }

  @Override
  public FetchClientDeparturesUseCase get() {
    // The provider is read on every call, so a change in what it returns shows up in use cases
    // created afterwards but not in earlier ones.
    return newInstance(cityFacadeProvider.get());
  }
}

/*
 * Combines a CountryLocalStore and a CountryRemoteService into a CountryService. The store sits in
 * networkProvider and the remote service in cityProvider. Both providers are resolved only in
 * get(), local store first, and each call builds a new service through newInstance.
 */
package level.travel.business_logic.service.country;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryServiceFactory implements Factory<CountryService> {
  private final Provider<CountryLocalStore> networkProvider;

  private final Provider<CountryRemoteService> cityProvider;

  public CountryServiceFactory(
      Provider<CountryLocalStore> networkProvider, Provider<CountryRemoteService> cityProvider) {
    this.networkProvider = networkProvider;
    this.cityProvider = cityProvider;
  }

  public static CountryServiceFactory create(
      Provider<CountryLocalStore> networkProvider, Provider<CountryRemoteService> cityProvider) {
    return new CountryServiceFactory(networkProvider, cityProvider);
  }

  public static CountryService newInstance(
      CountryLocalStore network, CountryRemoteService city) {
    return new CountryService(network, city);
  }

  @Override
  public CountryService get() {
    return newInstance(networkProvider.get(), cityProvider.get());
  }
}

/*
 * Produces DestinationPlaceNetworkService instances for injection: get() asks the stored
 * ReferencesApi provider for a client and hands it to newInstance, which calls the service
 * constructor.
 */
package level.travel.business_logic.service.destination_place;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ReferencesApi;

public final class DestinationPlaceNetworkServiceFactory implements Factory<DestinationPlaceNetworkService> {
  private final Provider<ReferencesApi> clientProvider;

  public DestinationPlaceNetworkServiceFactory(Provider<ReferencesApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static DestinationPlaceNetworkServiceFactory create(
      Provider<ReferencesApi> clientProvider) {
    return new DestinationPlaceNetworkServiceFactory(clientProvider);
  }

  public static DestinationPlaceNetworkService newInstance(ReferencesApi api) {
    return new DestinationPlaceNetworkService(api);
  }

  @Override
  public DestinationPlaceNetworkService get() {
    // No caching happens here; each call yields a new service built around whatever the provider
    // returns at that moment.
    return newInstance(clientProvider.get());
  }
}

/*
 * Each get() asks the SearchApi provider for a client and constructs a new MelroNixNetworkService
 * around it via newInstance.
 */
package level.travel.business_logic.service.search_tour;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.SearchApi;

/**
 * Builds a MelroNixNetworkService from a single SearchApi source.
 */
public final class MelroNixNetworkServiceFactory implements Factory<MelroNixNetworkService> {
  /**
   * Held for the factory's lifetime and read only in get().
   */
  private final Provider<SearchApi> tourProvider;

  public MelroNixNetworkServiceFactory(Provider<SearchApi> tourProvider) {
    this.tourProvider = tourProvider;
  }

  public static MelroNixNetworkServiceFactory create(Provider<SearchApi> tourProvider) {
    return new MelroNixNetworkServiceFactory(tourProvider);
  }

  public static MelroNixNetworkService newInstance(SearchApi search) {
    return new MelroNixNetworkService(search);
  }

  @Override
  public MelroNixNetworkService get() {
    // No service is cached; two calls give two distinct objects, which share one SearchApi only if
    // its provider returns the same client.
    return newInstance(tourProvider.get());
  }
}

package level.travel.business_logic.service.search_tour;

import dagger.internal.Factory;

import fc.a_2;

import api.SearchApi;

/**
 * Builds a MelroNixNetworkService from a single SearchApi source.
 */
public final class MelroNixNetworkServiceFactory implements Factory<MelroNixNetworkService> {
  private final a_2<SearchApi> tourProvider;

  public MelroNixNetworkServiceFactory(a_2<SearchApi> tourProvider) {
    this.tourProvider = tourProvider;
  }

  public static MelroNixNetworkServiceFactory create(a_2<SearchApi> tourProvider) {
    return new MelroNixNetworkServiceFactory(tourProvider);
  }

  public static MelroNixNetworkService newInstance(SearchApi search) {
    return new MelroNixNetworkService(search);
  }

  @Override
  public MelroNixNetworkService get() {
    // The source is read on every call, so each get() returns a new service.
    return newInstance(tourProvider.get());
  }
}

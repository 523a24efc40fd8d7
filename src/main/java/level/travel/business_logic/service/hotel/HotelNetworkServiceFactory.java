package level.travel.business_logic.service.hotel;

import dagger.internal.Factory;

import fc.a_2;

import api.HotelExperiencesApi;
import api.ReferencesApi;
import api.SearchApi;

/**
 * Builds a HotelNetworkService from ReferencesApi, SearchApi and HotelExperiencesApi sources. No
 * instance is cached here.
 */
public final class HotelNetworkServiceFactory implements Factory<HotelNetworkService> {
  private final a_2<ReferencesApi> clientProvider;

  private final a_2<SearchApi> hotelProvider;

  private final a_2<HotelExperiencesApi> configProvider;

  public HotelNetworkServiceFactory(a_2<ReferencesApi> clientProvider,
      a_2<SearchApi> hotelProvider, a_2<HotelExperiencesApi> configProvider) {
    this.clientProvider = clientProvider;
    this.hotelProvider = hotelProvider;
    this.configProvider = configProvider;
  }

  public static HotelNetworkServiceFactory create(a_2<ReferencesApi> clientProvider,
      a_2<SearchApi> hotelProvider, a_2<HotelExperiencesApi> configProvider) {
    return new HotelNetworkServiceFactory(clientProvider, hotelProvider, configProvider);
  }

  public static HotelNetworkService newInstance(ReferencesApi onlineClient,
      SearchApi passListSyncEngine, HotelExperiencesApi hotelAnalyticsDetailSender) {
    return new HotelNetworkService(onlineClient, passListSyncEngine, hotelAnalyticsDetailSender);
  }

  @Override
  public HotelNetworkService get() {
    // Each get() asks all three sources again, left to right, and returns a new service. The
    // argument order must match newInstance's parameters.
    return newInstance(clientProvider.get(), hotelProvider.get(), configProvider.get());
  }
}

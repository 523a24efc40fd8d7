/*
 * Creates HotelNetworkService objects from three API clients: ReferencesApi, SearchApi and
 * HotelExperiencesApi. get() pulls one of each from its provider and passes them, in that order,
 * to the service constructor through newInstance.
 */
package level.travel.business_logic.service.hotel;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.HotelExperiencesApi;
import api.ReferencesApi;
import api.SearchApi;

public final class HotelNetworkServiceFactory implements Factory<HotelNetworkService> {
  private final Provider<ReferencesApi> clientProvider;

  /**
   * Supplies the SearchApi forwarded as passListSyncEngine.
   */
  private final Provider<SearchApi> hotelProvider;

  /**
   * Supplies the HotelExperiencesApi forwarded as hotelAnalyticsDetailSender.
   */
  private final Provider<HotelExperiencesApi> configProvider;

  public HotelNetworkServiceFactory(Provider<ReferencesApi> clientProvider,
      Provider<SearchApi> hotelProvider, Provider<HotelExperiencesApi> configProvider) {
    this.clientProvider = clientProvider;
    this.hotelProvider = hotelProvider;
    this.configProvider = configProvider;
  }

  public static HotelNetworkServiceFactory create(Provider<ReferencesApi> clientProvider,
      Provider<SearchApi> hotelProvider, Provider<HotelExperiencesApi> configProvider) {
    return new HotelNetworkServiceFactory(clientProvider, hotelProvider, configProvider);
  }

  public static HotelNetworkService newInstance(ReferencesApi onlineClient,
      SearchApi passListSyncEngine, HotelExperiencesApi hotelAnalyticsDetailSender) {
    return new HotelNetworkService(onlineClient, passListSyncEngine, hotelAnalyticsDetailSender);
  }

  @Override
  public HotelNetworkService get() {
    // A fresh service is built per call; the factory holds only providers, never a built service.
    return newInstance(clientProvider.get(), hotelProvider.get(), configProvider.get());
  }
}

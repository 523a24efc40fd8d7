package level.travel.business_logic.service.hotel_package;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.presentation.SessionController;

import api.PackageApi;
import api.SearchApi;

/**
 * Builds a HotelPackageNetworkService from SearchApi, PackageApi and SessionController sources.
 */
public final class HotelPackageNetworkServiceFactory implements Factory<HotelPackageNetworkService> {
  private final a_2<SearchApi> clientProvider;

  private final a_2<PackageApi> packageProvider;

  private final a_2<SessionController> presenterProvider;

  public HotelPackageNetworkServiceFactory(a_2<SearchApi> clientProvider,
      a_2<PackageApi> packageProvider, a_2<SessionController> presenterProvider) {
    this.clientProvider = clientProvider;
    this.packageProvider = packageProvider;
    this.presenterProvider = presenterProvider;
  }

  public static HotelPackageNetworkServiceFactory create(a_2<SearchApi> clientProvider,
      a_2<PackageApi> packageProvider, a_2<SessionController> presenterProvider) {
    return new HotelPackageNetworkServiceFactory(clientProvider, packageProvider, presenterProvider);
  }

  /**
   * The SessionController goes third. All three types differ, so swapping arguments fails to
   * compile.
   */
  public static HotelPackageNetworkService newInstance(SearchApi hotel, PackageApi packageApi,
      SessionController statisticsService) {
    return new HotelPackageNetworkService(hotel, packageApi, statisticsService);
  }

  @Override
  public HotelPackageNetworkService get() {
    // Sources are resolved on every call, so each get() returns a new service.
    return newInstance(clientProvider.get(), packageProvider.get(), presenterProvider.get());
  }
}

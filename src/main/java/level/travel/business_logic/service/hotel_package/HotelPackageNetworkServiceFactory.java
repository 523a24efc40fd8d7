/*
 * Builds HotelPackageNetworkService from a SearchApi, a PackageApi and a SessionController, each
 * obtained from a provider stored at construction. get() resolves them in that order and passes
 * them to newInstance, which constructs a new service every time.
 */
package level.travel.business_logic.service.hotel_package;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.SessionController;

import api.PackageApi;
import api.SearchApi;

public final class HotelPackageNetworkServiceFactory implements Factory<HotelPackageNetworkService> {
  /**
   * Supplies the SearchApi given to the service as its hotel argument.
   */
  private final Provider<SearchApi> clientProvider;

  private final Provider<PackageApi> packageProvider;

  /**
   * Supplies the SessionController passed as statisticsService.
   */
  private final Provider<SessionController> presenterProvider;

  public HotelPackageNetworkServiceFactory(Provider<SearchApi> clientProvider,
      Provider<PackageApi> packageProvider, Provider<SessionController> presenterProvider) {
    this.clientProvider = clientProvider;
    this.packageProvider = packageProvider;
    this.presenterProvider = presenterProvider;
  }

  public static HotelPackageNetworkServiceFactory create(Provider<SearchApi> clientProvider,
      Provider<PackageApi> packageProvider, Provider<SessionController> presenterProvider) {
    return new HotelPackageNetworkServiceFactory(clientProvider, packageProvider, presenterProvider);
  }

  public static HotelPackageNetworkService newInstance(SearchApi hotel, PackageApi packageApi,
      SessionController statisticsService) {
    return new HotelPackageNetworkService(hotel, packageApi, statisticsService);
  }

  @Override
  public HotelPackageNetworkService get() {
    // No instance is cached, so repeated calls never return the same object from this factory.
    return newInstance(clientProvider.get(), packageProvider.get(), presenterProvider.get());
  }
}

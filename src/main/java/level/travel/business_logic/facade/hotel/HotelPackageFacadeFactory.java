/*
 * Dagger factory producing a HotelPackageFacade from a PackageService; get() fetches the service
 * from its provider on every call and builds a new facade through newInstance.
 */
package level.travel.business_logic.facade.hotel;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.hotel_package.PackageService;

public final class HotelPackageFacadeFactory implements Factory<HotelPackageFacade> {
  /**
   * Holds the PackageService provider under a hotel-package name; it is the facade's only input.
   */
  private final Provider<PackageService> hotelPackageServiceProvider;

  public HotelPackageFacadeFactory(Provider<PackageService> hotelPackageServiceProvider) {
    this.hotelPackageServiceProvider = hotelPackageServiceProvider;
  }

  @Override
  public HotelPackageFacade get() {
    return newInstance(hotelPackageServiceProvider.get());
  }

  public static HotelPackageFacadeFactory create(
      Provider<PackageService> hotelPackageServiceProvider) {
    return new HotelPackageFacadeFactory(hotelPackageServiceProvider);
  }

  public static HotelPackageFacade newInstance(PackageService hotelPackageService) {
    return new HotelPackageFacade(hotelPackageService);
  }
}

/*
 * Supplies Dagger with LoadFlightsUseCase objects that are backed by a HotelPackageOperations
 * dependency. The constructor only stores the provider. Each get() call resolves that provider
 * again and passes the result to newInstance, which builds a new use case. Nothing is cached
 * between calls.
 */
package level.travel.business_logic.use_case.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.hotel.HotelPackageOperations;

public final class LoadFlightsUseCaseFactory implements Factory<LoadFlightsUseCase> {
  private final Provider<HotelPackageOperations> hotelFacadeProvider;

  public LoadFlightsUseCaseFactory(Provider<HotelPackageOperations> hotelFacadeProvider) {
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public LoadFlightsUseCase get() {
    return newInstance(hotelFacadeProvider.get());
  }

  public static LoadFlightsUseCaseFactory create(Provider<HotelPackageOperations> hotelFacadeProvider) {
    return new LoadFlightsUseCaseFactory(hotelFacadeProvider);
  }

  public static LoadFlightsUseCase newInstance(HotelPackageOperations hotelFacade) {
    return new LoadFlightsUseCase(hotelFacade);
  }
}

/*
 * Builds CouponService objects around a CouponsApi client taken from the stored provider.
 */
package level.travel.business_logic.service.popup;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.CouponsApi;

public final class CouponServiceFactory implements Factory<CouponService> {
  /**
   * The only dependency, set once in the constructor.
   */
  private final Provider<CouponsApi> clientProvider;

  public CouponServiceFactory(Provider<CouponsApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static CouponServiceFactory create(Provider<CouponsApi> clientProvider) {
    return new CouponServiceFactory(clientProvider);
  }

  public static CouponService newInstance(CouponsApi client) {
    return new CouponService(client);
  }

  @Override
  public CouponService get() {
    // Each call fetches the client anew and constructs a separate CouponService; nothing is
    // cached.
    return newInstance(clientProvider.get());
  }
}

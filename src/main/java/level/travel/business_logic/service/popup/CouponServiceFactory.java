package level.travel.business_logic.service.popup;

import dagger.internal.Factory;

import fc.a_2;

import api.CouponsApi;

/**
 * Builds a CouponService from a single CouponsApi source.
 */
public final class CouponServiceFactory implements Factory<CouponService> {
  private final a_2<CouponsApi> clientProvider;

  public CouponServiceFactory(a_2<CouponsApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static CouponServiceFactory create(a_2<CouponsApi> clientProvider) {
    return new CouponServiceFactory(clientProvider);
  }

  public static CouponService newInstance(CouponsApi client) {
    return new CouponService(client);
  }

  @Override
  public CouponService get() {
    // Resolves the source each time, so each get() returns a new CouponService.
    return newInstance(clientProvider.get());
  }
}

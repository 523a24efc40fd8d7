/*
 * Builds FetchCouponsFlowUseCase objects for Dagger. get() resolves a CouponDao from the stored
 * provider, and newInstance hands it to the use case constructor.
 */
package level.travel.business_logic.use_case.popup.coupon;

import app.dao.CouponDao;
import dagger.internal.Factory;

public final class FetchCouponsFlowUseCaseFactory implements Factory<FetchCouponsFlowUseCase> {
  /**
   * The CouponDao this provider returns is the use case's only constructor argument.
   */
  private final javax.inject.Provider<CouponDao> couponServiceProvider;

  public FetchCouponsFlowUseCaseFactory(javax.inject.Provider<CouponDao> couponServiceProvider) {
    this.couponServiceProvider = couponServiceProvider;
  }

  public static FetchCouponsFlowUseCaseFactory create(
      javax.inject.Provider<CouponDao> couponServiceProvider) {
    return new FetchCouponsFlowUseCaseFactory(couponServiceProvider);
  }

  public static FetchCouponsFlowUseCase newInstance(CouponDao couponService) {
    return new FetchCouponsFlowUseCase(couponService);
  }

  @Override
  public FetchCouponsFlowUseCase get() {
    // A new use case is built on each call.
    return newInstance(couponServiceProvider.get());
  }
}

/*
 * Builds ReceiveCouponUseCase objects for Dagger by pairing an ICouponService with a CouponDao.
 * The constructor and create only store the two providers, and nothing is resolved until get().
 * get() queries both and forwards them through newInstance to the use case constructor.
 */
package level.travel.business_logic.use_case.popup.coupon;

import app.dao.CouponDao;
import dagger.internal.Factory;

import level.travel.business_logic.service.popup.ICouponService;

/**
 * Dagger factory for ReceiveCouponUseCase. popupServiceProvider supplies ICouponService and
 * couponServiceProvider supplies CouponDao, passed in that order.
 */
public final class ReceiveCouponUseCaseFactory implements Factory<ReceiveCouponUseCase> {
  private final javax.inject.Provider<ICouponService> popupServiceProvider;

  private final javax.inject.Provider<CouponDao> couponServiceProvider;

  public ReceiveCouponUseCaseFactory(javax.inject.Provider<ICouponService> popupServiceProvider,
      javax.inject.Provider<CouponDao> couponServiceProvider) {
    this.popupServiceProvider = popupServiceProvider;
    this.couponServiceProvider = couponServiceProvider;
  }

  public static ReceiveCouponUseCaseFactory create(
      javax.inject.Provider<ICouponService> popupServiceProvider,
      javax.inject.Provider<CouponDao> couponServiceProvider) {
    return new ReceiveCouponUseCaseFactory(popupServiceProvider, couponServiceProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ReceiveCouponUseCase newInstance(ICouponService popupService,
      CouponDao couponService) {
    return new ReceiveCouponUseCase(popupService, couponService);
  }

  @Override
  public ReceiveCouponUseCase get() {
    // popupServiceProvider is queried before couponServiceProvider because Java evaluates
    // arguments left to right. Each call creates a separate use case.
    return newInstance(popupServiceProvider.get(), couponServiceProvider.get());
  }
}

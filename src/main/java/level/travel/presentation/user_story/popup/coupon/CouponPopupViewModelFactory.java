/*
 * Builds a CouponPopupViewModel from a coupon fetcher and an event logger, both drawn from
 * providers, plus a SavedStateHandle that the caller supplies. createViewModel resolves the
 * providers when it is called and passes the handle through last.
 */
package level.travel.presentation.user_story.popup.coupon;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher;

public final class CouponPopupViewModelFactory {
  private final Provider<CouponFetcher> couponFetcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public CouponPopupViewModelFactory(final Provider<CouponFetcher> couponFetcherProvider,
      final Provider<EventLogger> eventLoggerProvider) {
    this.couponFetcherProvider = couponFetcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static CouponPopupViewModelFactory create(
      final Provider<CouponFetcher> couponFetcherProvider,
      final Provider<EventLogger> eventLoggerProvider) {
    return new CouponPopupViewModelFactory(couponFetcherProvider, eventLoggerProvider);
  }

  /**
   * Unlike in the Google Pay factory, the handle is the last argument here, matching the
   * CouponPopupViewModel constructor, so keep the two in step when changing either.
   */
  public static CouponPopupViewModel newInstance(final CouponFetcher couponFetcher,
      final EventLogger eventLogger, final SavedStateHandle handle) {
    return new CouponPopupViewModel(couponFetcher, eventLogger, handle);
  }

  public CouponPopupViewModel createViewModel(final SavedStateHandle handle) {
    return newInstance(couponFetcherProvider.get(), eventLoggerProvider.get(), handle);
  }
}

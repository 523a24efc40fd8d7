/*
 * Declares the Dagger Android injector for CouponPopupFragment and the factory that produces that
 * injector.
 */
package level.travel.presentation.user_story.popup;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.popup.coupon.CouponPopupFragment;

public interface CouponPopupFragmentComponent extends AndroidInjector<CouponPopupFragment> {
  interface Builder extends AndroidInjector.Factory<CouponPopupFragment> { }
}

/*
 * Forwards a clicked coupon to the callbacks' onCouponClick, so it fits any slot taking a
 * CouponDto handler.
 */
package level.travel.presentation.components.features.search.main

import level.travel.model.dto.popup.CouponDto

private class MainViewCouponClick(private val callbacks: MainCallbacks) :
    (CouponDto) -> Unit {

    override fun invoke(coupon: CouponDto) {
        callbacks.onCouponClick(coupon)
    }

}

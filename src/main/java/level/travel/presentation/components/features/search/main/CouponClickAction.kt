/*
 * Binds one coupon to a click handler, giving a no-argument action that passes that same coupon
 * when invoked.
 */
package level.travel.presentation.components.features.search.main

import level.travel.model.dto.popup.CouponDto

private class CouponClickAction(
    private val onClick: (CouponDto) -> Unit,
    private val coupon: CouponDto
) : () -> Unit {
    override fun invoke() {
        onClick(coupon)
    }
}

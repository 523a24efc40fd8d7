/*
 * Thrown with a coupon that has already expired.
 */
package level.travel.model.exceptions

import level.travel.model.dto.popup.CouponDto

class CouponExpiredException(
    val coupon: CouponDto
) : Throwable()

/*
 * Coupon checks against the current time: a coupon is expired when used, out of uses or past its
 * end date.
 */
package level.travel.model.exceptions

import java.util.Date

import level.travel.model.dto.popup.CouponDto

val CouponDto.isExpired get() = used || usesLeft == 0 || availableTo.before(Date())
val CouponDto.isNotStartedWorking get() = availableFrom.after(Date())

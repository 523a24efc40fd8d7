/*
 * Declares a suspending lookup of coupons for a list of ids.
 */
package level.travel.business_logic.service.popup

import level.travel.model.plain_object.popup.CouponPlainObject

interface ICouponService {
    suspend fun receive(couponsIds: List<Long>): List<CouponPlainObject>
}

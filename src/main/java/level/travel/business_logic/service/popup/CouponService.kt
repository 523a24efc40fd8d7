/*
 * Loads coupons by id through CouponsApi. It returns an empty list instead of the result when no
 * ids are given or when the response reports failure.
 */
package level.travel.business_logic.service.popup

import level.travel.model.plain_object.popup.CouponPlainObject
import level.travel.model.plain_object.popup.CouponsIdsPlainObject

import api.CouponsApi

class CouponService(private val api: CouponsApi) : ICouponService {

    override suspend fun receive(couponsIds: List<Long>): List<CouponPlainObject> {
        // An empty id list returns at once, without calling the api.
        return if(couponsIds.isNotEmpty()) {
            val data = this.api.getCoupons(CouponsIdsPlainObject(couponsIds))
            if(data.success) {
                data.result
            } else {
                emptyList()
            }
        } else emptyList()
    }
}

/*
 * Refreshes coupons through the service and replaces the local copies, wrapping any failure in a
 * failed Result.
 */
package level.travel.business_logic.use_case.popup.coupon

import app.dao.CouponDao
import level.travel.business_logic.mapper.CouponMapper
import level.travel.business_logic.mapper.CouponRoomMapper
import level.travel.business_logic.service.popup.ICouponService
import level.travel.model.dto.popup.CouponDto
import level.travel.model.exceptions.isExpired

internal class ReceiveCouponUseCase(
    private val couponService: ICouponService,
    private val couponDao: CouponDao,
) : CouponFetcher {

    override suspend fun fetchCoupons(list: List<Long>?): Result<List<CouponDto>> {
        return runCatching {
            // A null list means every coupon id the DAO holds is refreshed.
            val ids = list ?: couponDao.getCouponIds()
            couponService.receive(ids).map {
                CouponMapper.toDto(it)
            }.onEach {
                // Each received coupon's row is deleted before the expiry filter, so an expired
                // coupon is removed locally and left out of the result.
                couponDao.deleteById(it.id)
            }.filter {
                it.isExpired.not()
            }.onEach {
                couponDao.saveCoupon(CouponRoomMapper.toRoomObject(it))
            }
        }
    }
}

/*
 * Exposes stored coupons as a flow of DTO lists, converting each row to a plain object and then to
 * CouponDto.
 */
package level.travel.business_logic.use_case.popup.coupon

import app.dao.CouponDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import level.travel.business_logic.mapper.CouponMapper
import level.travel.model.dto.popup.CouponDto

internal class FetchCouponsFlowUseCase(
    private val couponDao: CouponDao,
) : CouponsFlowUseCase {

    override operator fun invoke(): Flow<List<CouponDto>> {
        // A null emission from the DAO becomes an empty list rather than passing null downstream.
        return couponDao.coupons().map { list ->
            list.orEmpty().map { coupon ->
                CouponMapper.toDto(coupon.toPlainObject())
            }
        }
    }
}

package level.travel.business_logic.use_case.popup.coupon

import level.travel.model.dto.popup.CouponDto

/**
 * Errors come back inside the Result; omitting couponIds passes null.
 */
interface CouponFetcher {
    /**
     * Fetches coupons.
     *
     * @param couponIds Optional list of specific coupon IDs to fetch.
     * @return Result containing a list of [CouponDto] or an error.
     */
    suspend fun fetchCoupons(couponIds: List<Long>? = null): Result<List<CouponDto>>

}

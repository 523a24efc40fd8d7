/*
 * A function type that yields a flow of coupon lists.
 */
package level.travel.business_logic.use_case.popup.coupon

import kotlinx.coroutines.flow.Flow
import level.travel.model.dto.popup.CouponDto

interface CouponsFlowUseCase : () -> Flow<List<CouponDto>>

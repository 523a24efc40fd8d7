/*
 * Fetches several coupons in one POST by sending their ids in the body, and receives the list
 * wrapped in ResultResponse.
 */
package api

import level.travel.model.plain_object.ResultResponse
import level.travel.model.plain_object.popup.CouponPlainObject
import level.travel.model.plain_object.popup.CouponsIdsPlainObject
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponsApi {
    @POST("coupons/array_coupons")
    suspend fun getCoupons(@Body body: CouponsIdsPlainObject): ResultResponse<List<CouponPlainObject>>
}

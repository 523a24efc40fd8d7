/*
 * Gson-mapped wrapper whose "coupons_ids" JSON array becomes a list of Long coupon ids.
 */
package level.travel.model.plain_object.popup

import com.google.gson.annotations.SerializedName

data class CouponsIdsPlainObject(
    @SerializedName("coupons_ids")
    val couponsIds: List<Long>
) {
}

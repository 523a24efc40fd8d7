/*
 * Builds the Room entity for a coupon, keeping id, pin and end date as columns and the whole DTO
 * serialized by Gson into json.
 */
package level.travel.business_logic.mapper

import com.google.gson.Gson
import level.travel.model.dto.popup.CouponDto
import level.travel.model.room_object.CouponRoomObject

object CouponRoomMapper {
    fun toRoomObject(from: CouponDto) = CouponRoomObject(
        id = from.id,
        pin = from.pin,
        availableTo = from.availableTo,
        json = Gson().toJson(from)
    )
}

/*
 * Room table of coupons keyed by id, with pin and expiry as columns and the whole coupon kept as a
 * JSON string. Column names live in companion constants so queries can use them.
 */
package level.travel.model.room_object

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.Gson

import java.util.Date

import level.travel.model.plain_object.popup.CouponPlainObject

@Entity(tableName = CouponRoomObject.TABLE_NAME)
open class CouponRoomObject(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = PIN)
    val pin: String,
    @ColumnInfo(name = AVAILABLE_TO)
    val availableTo: Date,
    @ColumnInfo(name = JSON)
    var json: String
) {
    companion object {
        const val TABLE_NAME = "coupon_room_object"
        const val ID = "id"
        const val PIN = "pin"
        const val JSON = "json"
        const val AVAILABLE_TO = "available_to"
    }

    /**
     * Parses the stored JSON with a new Gson on each call; the other columns are not merged in, so
     * json must hold the full coupon.
     */
    fun toPlainObject(): CouponPlainObject = Gson().fromJson(json, CouponPlainObject::class.java)
}

/*
 * Room queries over coupon_room_object: a suspending insert and delete by id, a blocking delete by
 * pin, and Flow streams of coupons not yet expired, soonest expiry first.
 */
package app.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import level.travel.model.room_object.CouponRoomObject
import java.util.Date

interface CouponDao {

    /**
     * REPLACE overwrites the stored row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun saveCoupon(coupon: CouponRoomObject)

    @Query("DELETE FROM coupon_room_object WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM coupon_room_object WHERE pin = :code")
    fun deleteByCode(code: String)

    @Query(
        value = "SELECT * FROM coupon_room_object" +
                " WHERE available_to >= :currentDate" +
                " ORDER BY available_to"
    )
    /**
     * The default Date() is evaluated once per call, so the Flow keeps that cutoff while Room
     * re-emits on table changes; a coupon that expires later stays listed until the flow is
     * collected again.
     */
    fun coupons(currentDate: Date? = Date()): Flow<List<CouponRoomObject>?>

    @Query(
        value = "SELECT * FROM coupon_room_object" +
                " WHERE available_to >= :currentDate" +
                " ORDER BY available_to" +
                " LIMIT 1"
    )
    /**
     * Emits the valid coupon with the earliest available_to, or null when none remain.
     */
    fun lastCoupon(currentDate: Date? = Date()): Flow<CouponRoomObject?>


    @Query("SELECT id FROM coupon_room_object")
    suspend fun getCouponIds(): List<Long>

}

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
     * REPLACE deletes the row with a conflicting key and inserts this one, so saving a coupon
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun saveCoupon(coupon: CouponRoomObject)

    @Query("DELETE FROM mss_coupon_room_object WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM mss_coupon_room_object WHERE coupon_code = :code")
    fun deleteByCode(code: String)

    @Query(
        value = "SELECT * FROM mss_coupon_room_object" +
                " WHERE coupon_date_end >= :currentDate" +
                " ORDER BY coupon_date_end"
    )
    /**
     * The default Date() is taken once per call, and the Flow keeps that cutoff, so coupons that
     * expire later stay listed.
     */
    fun coupons(currentDate: Date? = Date()): Flow<List<CouponRoomObject>?>

    @Query(
        value = "SELECT * FROM mss_coupon_room_object" +
                " WHERE coupon_date_end >= :currentDate" +
                " ORDER BY coupon_date_end" +
                " LIMIT 1"
    )
    /**
     * Ascending order with LIMIT 1 yields the still-valid coupon that ends soonest.
     */
    fun lastCoupon(currentDate: Date? = Date()): Flow<CouponRoomObject?>


    @Query("SELECT id FROM mss_coupon_room_object")
    suspend fun getCouponIds(): List<Long>

}

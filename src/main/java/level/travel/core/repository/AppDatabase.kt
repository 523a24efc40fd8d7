/*
 * Abstract Room database that exposes seven DAO accessors and no other members; a built instance
 * supplies the implementations, and callers reach each DAO only through these methods.
 */
package level.travel.core.repository

import androidx.room.RoomDatabase
import app.dao.CityDao
import app.dao.ClientRoomDao
import app.dao.CouponDao
import app.dao.HitDao
import app.dao.NotificationDao
import app.dao.SearchRequestDao
import app.dao.TourRequestDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun clientRoomDao(): ClientRoomDao
    abstract fun couponDao(): CouponDao
    abstract fun hitDao(): HitDao
    abstract fun notificationDao(): NotificationDao
    abstract fun cityDao(): CityDao
    abstract fun searchRequestDao(): SearchRequestDao
    abstract fun tourRequestDao(): TourRequestDao
}

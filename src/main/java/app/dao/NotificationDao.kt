package app.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import level.travel.model.room_object.NotificationRoomObject
import java.util.Date

interface NotificationDao {

    @Query("DELETE FROM notification_room_object WHERE id = :id")
    fun deleteNotification(id: Int)

    /**
     * REPLACE overwrites any row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun saveNotification(notifications: NotificationRoomObject)

    /**
     * The expired ones: expiration strictly before current (the end time stored when the notification was shown).
     */
    @Query("SELECT * FROM notification_room_object WHERE expiration < :current")
    fun listNotifications(current: Date): List<NotificationRoomObject>

}

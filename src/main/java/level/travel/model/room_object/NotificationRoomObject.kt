/*
 * Room row pairing an integer id, given by the caller rather than generated, with an expiration
 * date.
 */
package level.travel.model.room_object

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "notification_room_object")
class NotificationRoomObject(
    @PrimaryKey
    var id: Int,
    var expiration: Date
)

/*
 * Room row for one stored hit kept as JSON, keyed by a random UUID string by default, with a
 * mutable send status.
 */
package level.travel.model.room_object

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.UUID

@Entity(tableName = "hit_room_object")
class HitRoomObject(
    @PrimaryKey(autoGenerate = false)
    val id: String = UUID.randomUUID().toString(),
    val hitAsJson: String,
    var status: HitStatus,
)

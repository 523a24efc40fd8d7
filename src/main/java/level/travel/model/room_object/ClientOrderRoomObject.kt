/*
 * Room row of JSON text with its ordinal and page; an id of 0 lets Room assign one.
 */
package level.travel.model.room_object

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ClientOrderRoomObject(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val ordinal: Int,
    val page: Int,
    val jsonData: String
)

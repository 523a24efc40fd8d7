/*
 * Holds a visa's id, type and description, each nullable and read-only.
 */
package level.travel.model.room_object

class VisaRoomObject(
    val id: Int?,
    val type: String?,
    val description: String?
)

/*
 * Maps room facilities from a nullable list into HotelFacility values, keeping only named ones.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelFacility
import level.travel.model.plain_object.HotelRoomFacilityPlainObject

object HotelRoomFacilityMapper {

    /**
     * Null input gives an empty list. Facilities without a name are skipped, so name!! below
     * always finds a value.
     */
    fun toHotelFacilities(list: List<HotelRoomFacilityPlainObject>?): List<HotelFacility> = list.orEmpty()
        .filter { it.name != null }
        .map {
            HotelFacility(id = it.id, name = it.name!!, groupIdentifier = it.groupIdentifier)
        }
}

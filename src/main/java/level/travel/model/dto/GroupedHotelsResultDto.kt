/*
 * Pairs a full hotel list with a filtered list of the same type.
 */
package level.travel.model.dto

class GroupedHotelsResultDto(
    val hotels: List<GroupedHotelDto>,
    val filteredHotels: List<GroupedHotelDto>
)

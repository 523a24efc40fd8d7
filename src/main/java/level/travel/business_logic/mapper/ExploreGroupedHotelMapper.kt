/*
 * Converts one grouped-hotel result into a GroupedHotelDto by handing each nested part (hotel,
 * grouped tour, labels, adjacent tours, availability, destination, departure) to its own mapper
 * and copying the price fields unchanged.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelExtrasDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.plain_object.ExploreGroupedHotelPlainObject

object ExploreGroupedHotelMapper {
    fun mapToGroupedHotelDto(from: ExploreGroupedHotelPlainObject): GroupedHotelDto {
        val hotel = ExploreHotelMapper.mapTo(from.hotel)
        val groupedTour = HotelGroupedTourMapper.toGroupedTour(from)
        // Absent extras stay null; present extras are wrapped with the flag set to false.
        val extras = from.extras?.let { GroupedHotelExtrasDto(it, false) }

        val labels = HotelLabelMapper.toHotelLabelDtos(from.labels)
        val adjacentTours = HotelAdjacentToursMapper.toAdjacentTours(from.adjacentTours)

        val availability = AvailabilityMapper.mapTo(from.availability)
        // First date with the lowest value
        val minDeparture = from.dates.minByOrNull { it.value }?.key
        val minPrice = from.minPrice
        val minPriceNights = from.minPriceNights
        val surcharge = from.surcharge
        val destination = from.destination?.let { GroupedHotelDestinationMapper.instance.map(it) }
        val departure = from.departure?.let { GroupedHotelDepartureMapper.instance.map(it) }
        // The state is fixed at PRICE_EXIST for every mapped object, whatever minPrice holds.
        val status = GroupedHotelState.PRICE_EXIST
        // A missing bonus count becomes 0, so the DTO never carries null here.
        val bonusCount = from.bonusCount ?: 0
        val cashbackIdentifier = from.cashbackIdentifier
        // Arguments are positional, so their order must match the GroupedHotelDto constructor
        // exactly; the null and false in the middle are fixed values, not taken from the input.
        return GroupedHotelDto(
            hotel, groupedTour, extras, labels,
            availability, adjacentTours, minDeparture,
            minPrice, minPriceNights, destination, departure,
            status, null, false, surcharge, bonusCount, cashbackIdentifier,
        )
    }
}

/*
 * Assembles a grouped-hotel DTO by handing the hotel, tours, labels, availability and adjacent
 * tours to their mappers and deriving a few fields itself. Every result starts in the PRICE_EXIST
 * state.
 */
package level.travel.business_logic.mapper

import level.travel.business_logic.extensions.isFlexible
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelExtrasDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.plain_object.GroupedHotelPlainObject

class GroupedHotelMapper private constructor() {

    /**
     * Extras are wrapped only when present, paired with whether the cancellation policy counts as
     * flexible. The date field takes the key of the entry with the smallest value, e.g. {a=5, b=3}
     * gives b, and an empty map gives null. A missing bonusCount becomes 0.
     */
    fun map(from: GroupedHotelPlainObject): GroupedHotelDto {
        return GroupedHotelDto(
            HotelMapper.toDto(from.hotel),
            HotelGroupedTourMapper.map(from),
            from.extras?.let {
                GroupedHotelExtrasDto(
                    it,
                    from.cancellationPolicy.isFlexible()
                )
            },
            HotelLabelMapper.toHotelLabelDtos(from.labels),
            AvailabilityMapper.mapTo(from.availability),
            HotelAdjacentToursMapper.toAdjacentTours(from.adjacentTours),
            from.dates.minByOrNull { it.value }?.key,
            from.minPrice,
            from.minPriceNights,
            from.destination?.let { GroupedHotelDestinationMapper.instance.map(it) },
            from.departure?.let { GroupedHotelDepartureMapper.instance.map(it) },
            GroupedHotelState.PRICE_EXIST,
            null,
            false,
            bonusCount = from.bonusCount ?: 0,
            surcharge = from.surcharge,
            cashbackIdentifier = from.cashbackIdentifier,
            penalty = from.penalty,
            penalizedFilters = FilterTypeMapper.instance.map(from.penalizedFilters)
        )
    }

    companion object {
        val instance = GroupedHotelMapper()
    }
}

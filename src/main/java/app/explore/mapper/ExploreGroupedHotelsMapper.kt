/*
 * Converts a grouped-hotels explore response into its DTO. Each hotel goes through
 * ExploreGroupedHotelMapper and nearest departures go through ExploreNearestDeparturesMapper,
 * while missing optional fields get defaults.
 */
package app.explore.mapper

import level.travel.business_logic.mapper.ExploreGroupedHotelMapper
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.explore.ExploreGroupedHotelsResponse

object ExploreGroupedHotelsMapper {

    fun toDto(from: ExploreGroupedHotelsResponse): ExploreGroupedHotelsDto = with(from) {
        // A null sortBy becomes RELEVANCE, and null fallback and regional flags become false. A
        // missing nearestDepartures stays null, and allowedFilters is passed on as
        // availableFilters.
        ExploreGroupedHotelsDto(
            hotels = hotels.map { hotel ->
                ExploreGroupedHotelMapper.mapToGroupedHotelDto(hotel)
            },
            hotelsCount = hotelsCount,
            sortBy = sortBy ?: MelroNixSortType.RELEVANCE,
            fallbackSearch = fallbackSearch ?: false,
            regionalSearch = regionalSearch ?: false,
            nearestDepartures = nearestDepartures?.let { ExploreNearestDeparturesMapper.toDto(it) },
            availableFilters = allowedFilters
        )
    }
}

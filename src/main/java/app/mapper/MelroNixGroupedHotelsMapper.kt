package app.mapper

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelsResponse

/**
 * A grouped-hotels page of the search as the results feed keeps it: the hotels, the hotels that
 * pass the filter, the total, sort, filter counts and the shown price range.
 */
class MelroNixGroupedHotelsMapper private constructor() {

    fun map(response: GroupedHotelsResponse): MelroNixGroupedHotelsResponseDto {
        val hotels = response.hotels.map { GroupedHotelDto(it) }
        return MelroNixGroupedHotelsResponseDto(
            hotels = hotels,
            hotelsCount = response.hotelsCount ?: hotels.size,
            sortBy = response.sortBy ?: MelroNixSortType.RELEVANCE,
            filters = response.filter,
            enriched = response.enriched,
            filteredHotels = response.filteredResults.orEmpty().map { GroupedHotelDto(it) },
            searchMetadata = SearchMetadataDto(
                response.statistics.shownMinPrice,
                response.statistics.shownMaxPrice,
                response.searchStatuses
            )
        )
    }

    companion object {
        val instance = MelroNixGroupedHotelsMapper()
    }
}

/*
 * Turns an explore show response into its DTO. It maps each grouped hotel and fills in defaults
 * for the optional sort and search flags. The nested parts go to their own mappers, including the
 * search-params-to-tour-request mapper and the presenter-params mapper.
 */
package app.explore.mapper

import level.travel.business_logic.mapper.ExploreGroupedHotelMapper
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.explore.ExploreShowResponse

object ExploreShowMapper {
    fun toExploreShowDto(from: ExploreShowResponse): ExploreShowDto {
        return ExploreShowDto(
                hotels = from.hotels.map { ExploreGroupedHotelMapper.mapToGroupedHotelDto(it) },
                hotelsCount = from.hotelsCount,
                sortBy = from.sortBy ?: MelroNixSortType.RELEVANCE,
                nearestDepartures = from.nearestDepartures?.let { ExploreNearestDeparturesMapper.toDto(it) },
                fallbackSearch = from.fallbackSearch ?: false,
                regionalSearch = from.regionalSearch ?: false,
                allowedFilters = from.allowedFilters,
                tourRequest = ExploreSearchParamsToTourRequestMapper.toTourRequestPlainObject(from.searchParams),
                presenterParams = ExplorePresenterParamsMapper.toPresenterParamsDto(from.presenterParams),
                links = ExploreLinksMapper.toDto(from.links),
                metadataDto = ExploreMetadataMapper.toDto(from.metadata)
        )
    }
}

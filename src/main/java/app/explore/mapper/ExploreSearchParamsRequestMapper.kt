/*
 * Turns a presenter-params DTO into an explore search-params request by passing each same-named
 * field across unchanged. Together with the presenter-params mapper, it lets presenter params move
 * from the plain object to the DTO and then to the request object.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.plain_object.explore.ExploreSearchParamsRequest

object ExploreSearchParamsRequestMapper {
    fun toSearchParamsRequest(from: ExplorePresenterParamsDto): ExploreSearchParamsRequest {
        // Every property is copied without any checks or defaults, so a missing value in the DTO
        // also stays missing in the request.
        return ExploreSearchParamsRequest(
            durationTo = from.durationTo,
            placeIds = from.placeIds,
            cached = from.cached,
            anyOrigin = from.anyOrigin,
            durationFrom = from.durationFrom,
            departureIds = from.departureIds,
            startDateFrom = from.startDateFrom,
            startDateTo = from.startDateTo,
            startDateFromDynamic = from.startDateFromDynamic,
            startDateToDynamic = from.startDateToDynamic,
            adults = from.adults,
            source = from.source,
            searchType = from.searchType
        )
    }
}

/*
 * Copies every field of an explore presenter-params plain object into the DTO of the same shape,
 * matching the fields by name one for one. No value is renamed, converted or given a default.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.plain_object.explore.ExplorePresenterParamsPlainObject

object ExplorePresenterParamsMapper {
    fun toPresenterParamsDto(from: ExplorePresenterParamsPlainObject): ExplorePresenterParamsDto {
        // Each argument comes straight from the same-named property of the input, so the DTO holds
        // whatever the plain object held, nulls included.
        return ExplorePresenterParamsDto(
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

/*
 * Bundles one search's tour request, optional filter response, grouped hotel results and metadata
 * for analytics. The filterState, hotel and tour values default to null, so callers may leave them
 * out.
 */
package level.travel.model.dto.analytics

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

class SearchParamsDto(
    val tourRequest: TourRequestPlainObject,
    val filter: GroupedHotelFiltersResponsePlainObject?,
    val groupedHotels: List<GroupedHotelDto>,
    val metadata: SearchMetadataDto?,
    val filterState: TorlaVelDto? = null,
    val hotel: HotelDto? = null,
    val tour: HotelTourDto? = null
)

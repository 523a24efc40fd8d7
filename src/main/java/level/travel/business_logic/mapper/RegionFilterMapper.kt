/*
 * Maps each region filter to a tour-region DTO carrying name, id and minimum price, keeping the
 * input order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourRegionDto
import level.travel.model.plain_object.RegionFilterPlainObject

class RegionFilterMapper private constructor() {

    fun map(from: List<RegionFilterPlainObject>): List<TourRegionDto> {
        return from.map {
            TourRegionDto(it.name, it.id, it.minPrice)
        }
    }

    companion object {
        val instance = RegionFilterMapper()
    }
}

/*
 * Wraps a hotel label's context into a LabelContextDto by passing its search and hotel values
 * positionally, in that order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LabelContextDto
import level.travel.model.plain_object.HotelLabelContextPlainObject

object HotelLabelContextMapper {
    fun toLabelContextDto(from: HotelLabelContextPlainObject) = LabelContextDto(from.search, from.hotel)
}

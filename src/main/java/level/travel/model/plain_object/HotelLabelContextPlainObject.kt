package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext

/**
 * Either context may be null on its own.
 */
class HotelLabelContextPlainObject(
    @c_2("search")
    val search: LabelSearchContext?,
    @c_2("hotel")
    val hotel: LabelHotelContext?
)

package level.travel.model.plain_object

import f8.c_2

import java.io.Serializable

/**
 * Implements Serializable, so any field added later must also be a serializable type.
 */
class OperatorFilterPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("selected")
    val selected: Boolean,
    @c_2("disabled")
    val disabled: Boolean,
    @c_2("name")
    val name: String,
    @c_2("min_price")
    val minPrice: Int,
    @c_2("hotel_count")
    val hotelCount: Int
) : Serializable

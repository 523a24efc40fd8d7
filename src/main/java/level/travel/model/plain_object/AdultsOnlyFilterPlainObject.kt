package level.travel.model.plain_object

import f8.c_2
import java.io.Serializable

/**
 * This is Serializable, so any field added must also be serializable.
 */
class AdultsOnlyFilterPlainObject(
		@c_2("id")
		val id: Boolean,
		@c_2("selected")
		val selected: Boolean,
		@c_2("disabled")
		val disabled: Boolean,
		@c_2("min_price")
		val minPrice: Int,
		@c_2("hotel_count")
		val hotelCount: Int
): Serializable

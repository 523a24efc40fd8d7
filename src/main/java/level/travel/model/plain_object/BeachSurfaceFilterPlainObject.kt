package level.travel.model.plain_object

import f8.c_2
import java.io.Serializable

/**
 * SearchMBO joins id.name of the selected entries into searchfilterbeachsurface.
 */
class BeachSurfaceFilterPlainObject(
		@c_2("id")
		val id: BeachSurfaceType,
		@c_2("selected")
		val selected: Boolean,
		@c_2("disabled")
		val disabled: Boolean,
		@c_2("min_price")
		val minPrice: Int,
		@c_2("hotel_count")
		val hotelCount: Int
): Serializable

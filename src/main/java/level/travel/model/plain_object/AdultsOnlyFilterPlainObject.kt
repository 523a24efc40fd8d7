/*
 * One adults-only filter option keyed by a Boolean id, with selected and disabled flags, a minimum
 * price and a hotel count; it implements java.io.Serializable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdultsOnlyFilterPlainObject(
		@SerializedName("id")
		val id: Boolean,
		@SerializedName("selected")
		val selected: Boolean,
		@SerializedName("disabled")
		val disabled: Boolean,
		@SerializedName("min_price")
		val minPrice: Int,
		@SerializedName("hotel_count")
		val hotelCount: Int
): Serializable

/*
 * One beach surface filter option keyed by a BeachSurfaceType id, with selected and disabled
 * flags, a minimum price and a hotel count; SearchMBO sends the name of each selected id.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BeachSurfaceFilterPlainObject(
		@SerializedName("id")
		val id: BeachSurfaceType,
		@SerializedName("selected")
		val selected: Boolean,
		@SerializedName("disabled")
		val disabled: Boolean,
		@SerializedName("min_price")
		val minPrice: Int,
		@SerializedName("hotel_count")
		val hotelCount: Int
): Serializable

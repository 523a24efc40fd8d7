/*
 * One segment of a price filter, with an id, from and to bounds and a percent. It is Serializable
 * so it can be nested inside PriceFilterPlainObject.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceSegmentPlainObject(
	@SerializedName("id") val id: Int,
	@SerializedName("from") val from: Int,
	@SerializedName("to") val to: Int,
	@SerializedName("percent") val percent: Int
) : Serializable
